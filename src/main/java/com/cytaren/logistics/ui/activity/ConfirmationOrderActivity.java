/*
 * Shows a distribution order for confirmation and forwards every decision to
 * ConfirmationOrderPresenter through the ConfirmationOderView getters. initView sets up the layout
 * and toolbar, then initData creates the presenter and asks it to fill the count labels, the name
 * and the list. Confirming goes through a yes/no dialog before the presenter completes the order,
 * and the exception button opens exception goods. Both the back key and the toolbar home item send
 * the user through the presenter's toUser.
 */
package com.cytaren.logistics.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.presenter.ConfirmationOrderPresenter;
import com.cytaren.logistics.views.ConfirmationOderView;
import com.cytaren.logistics.widget.CustomDialog;

public class ConfirmationOrderActivity extends BaseActivity implements ConfirmationOderView {


    /**
     * Created in initData; the click, key, menu and destroy handlers all call it and expect it to
     * be set already.
     */
    private ConfirmationOrderPresenter confirmationOrderPresenter;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_deliver_num)
    TextView tvDeliverNum;
    @BindView(R.id.tv_replenish_num)
    TextView tvReplenishNum;
    @BindView(R.id.tv_equipment_num)
    TextView tvEquipmentNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_forward)
    RecyclerView rvForward;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar();
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        initToolBar(toolbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        confirmationOrderPresenter = new ConfirmationOrderPresenter(this, this);
        confirmationOrderPresenter.showDistributionInfo();
    }


    @OnClick({R.id.bt_confirm, R.id.bt_exception})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // A new dialog is built on each tap. confirmCompletion runs only from the yes
                // button, and the no button just closes the dialog.
                CustomDialog customDialog = new CustomDialog(this);
                // The message asks whether to confirm completion, and the two button labels are
                // yes and no.
                customDialog.setMessage("确定完成？");
                customDialog.setYesOnclickListener("是", new CustomDialog.OnYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The dialog is closed before the presenter acts, so it is already gone
                        // when any navigation the presenter starts takes place.
                        customDialog.dismiss();
                        confirmationOrderPresenter.confirmCompletion();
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
            case R.id.bt_exception:
                confirmationOrderPresenter.toExceptionGoods();
                break;
        }
    }

    @Override
    public TextView tvToolbarTitle() {
        return this.tvToolbarTitle;
    }

    @Override
    public TextView tvDeliverNum() {
        return this.tvDeliverNum;
    }

    @Override
    public TextView tvReplenishNum() {
        return this.tvReplenishNum;
    }

    @Override
    public TextView tvEquipmentNum() {
        return this.tvEquipmentNum;
    }

    @Override
    public TextView tvName() {
        return this.tvName;
    }

    @Override
    public RecyclerView rvForward() {
        return this.rvForward;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean defaultResult;
        // Back is sent to the presenter's toUser and then reported as unhandled without calling
        // super, so the default back handling does not start from here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmationOrderPresenter.toUser();
            defaultResult = false;
        } else {
            defaultResult = super.onKeyDown(keyCode, event);
        }
        return defaultResult;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item also calls toUser, but the event still falls through to
            // super.onOptionsItemSelected afterwards.
            case android.R.id.home:
                confirmationOrderPresenter.toUser();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter once the activity is destroyed so it stops holding this view.
        confirmationOrderPresenter.detachView();
    }
}
