/*
 * Home screen for the signed-in employee. After the layout is bound, initData builds a
 * UserPresenter with this activity as its UserView and asks it to show employee info; the accessor
 * methods expose the bound views through UserView. Clicks either confirm logout through a yes/no
 * dialog or open HistoryActivity. A back press must be repeated within two seconds to reach
 * exitLogic. A result for request code 2 makes the presenter reload the distribution list.
 */
package com.cytaren.logistics.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.presenter.UserPresenter;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.UserView;
import com.cytaren.logistics.widget.CustomDialog;
import com.cytaren.logistics.widget.EasyRefreshLayout;
import com.cytaren.logistics.widget.MyToast;

public class UserActivity extends BaseActivity implements UserView {
    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.tv_job_num)
    TextView tvJobNum;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.rv_dispatch)
    RecyclerView rvDispatch;
    @BindView(R.id.iv_h)
    ImageView ivH;
    @BindView(R.id.ll_h)
    LinearLayout llH;
    @BindView(R.id.rl_no_dispatch)
    RelativeLayout rlNoDispatch;
    @BindView(R.id.sw_mine)
    EasyRefreshLayout swMine;
    @BindView(R.id.tv_dispatch)
    TextView tvDispatch;


    /**
     * Time in ms of the last back press that showed the warning; it starts at 0, so the first
     * press is always more than 2000 ms later.
     */
    private long firstClick;
    private UserPresenter userPresenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar();
        setContentView(R.layout.activity_user);
        ButterKnife.bind(this);

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        userPresenter = new UserPresenter(this, this);
        // The presenter must exist before this call; onDestroy also relies on it.
        userPresenter.showEmployeeInfo();

    }

    @OnClick({R.id.ll_exit, R.id.lv_dispatch_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_exit:
                // The dialog is final so the listeners below can dismiss it; exitLogin only runs
                // after the yes button is pressed and the dialog is closed.
                final CustomDialog customDialog = new CustomDialog(this);
                customDialog.setMessage("确定退出吗？");
                customDialog.setYesOnclickListener("是", new CustomDialog.OnYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        customDialog.dismiss();
                        userPresenter.exitLogin();
                    }
                });
                customDialog.setNoOnclickListener("否", new CustomDialog.OnNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.lv_dispatch_history:
                // The application context only supplies the package for the component; the launch
                // itself still runs from this activity.
                Intent intent = new Intent(UIUtils.getContext(), HistoryActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 2 reloads the list, whatever its result code, and data is
        // not read.
        if (requestCode == 2) {
            userPresenter.distributionList();

        }
    }

    /**
     * These accessors hand the bound views to holders of this activity as a UserView; they return
     * null before ButterKnife.bind in initView and after the bindings are cleared.
     */
    @Override
    public TextView tvUserName() {
        return tvUserName;
    }

    @Override
    public TextView tvJobNum() {
        return tvJobNum;
    }

    @Override
    public TextView tvPhoneNum() {
        return tvPhoneNum;
    }

    @Override
    public EasyRefreshLayout swMine() {
        return swMine;
    }

    @Override
    public RecyclerView rvDispatch() {
        return rvDispatch;
    }

    @Override
    public ImageView ivH() {
        return ivH;
    }

    @Override
    public LinearLayout llH() {
        return llH;
    }

    @Override
    public RelativeLayout rlNoDispatch() {
        return rlNoDispatch;
    }

    @Override
    public TextView tvDispatch() {
        return tvDispatch;
    }


    //自定义退出键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondClick = System.currentTimeMillis();
            // Example: a press at 10,000 ms stores firstClick. A second press at 11,500 ms is
            // 1,500 ms later, not over 2000, so exitLogic runs. A press at 12,500 ms instead is
            // 2,500 ms later, so the toast shows again and firstClick is reset.
            if (secondClick - firstClick > 2000) {
                firstClick = System.currentTimeMillis();
                MyToast.show("再次点击将退出伍饭宝配送端", 2000, 500);
            } else {
                exitLogic();
            }
            // super.onKeyDown is skipped for back, so the default back handling does not start
            // from this press; every other key goes to the superclass.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter after the superclass teardown; this needs initData
        // to have created the presenter.
        userPresenter.detachView();
    }
}
