/*
 * Confirmation screen whose loading, actions and navigation all go through
 * PostFillWarehouseConfirmationPresenter. initView sets the layout and the toolbar. initData then
 * creates the presenter and has it set up the screen, reaching the views through the getters. The
 * two buttons lead either to exception handling of the goods or to sending the confirmation. The
 * toolbar's home button and the back key both go back through the presenter to the restocking
 * screen, and onDestroy detaches the presenter.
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
import com.cytaren.logistics.presenter.PostFillWarehouseConfirmationPresenter;
import com.cytaren.logistics.views.PostFillWarehouseConfirmationView;

public class PostFillWarehouseConfirmationActivity extends BaseActivity implements PostFillWarehouseConfirmationView {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_machine_name)
    TextView tvMachineName;
    @BindView(R.id.tv_machine_num)
    TextView tvMachineNum;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_sp_id)
    TextView tvSpId;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.rv_forward)
    RecyclerView rvForward;

    private PostFillWarehouseConfirmationPresenter mPostPresenter;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar();
        // The layout must be set before binding, because every bound view is looked up in it.
        setContentView(R.layout.activity_fill_after_confirm_detail);
        ButterKnife.bind(this);
        //初始化ToolBar
        initToolBar(toolbar);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mPostPresenter = new PostFillWarehouseConfirmationPresenter(this, this);
        // This must run after initView, since the getters hand out bound fields that stay null
        // until initView has bound them.
        mPostPresenter.initPostWarehouse();
    }


    @OnClick({R.id.bt_exception, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_exception:
                //去异常收货
                mPostPresenter.toExceptionGoods();
                break;
            case R.id.bt_confirm:
                //做出确认
                mPostPresenter.postConfirmation();
                break;
        }
    }

    /**
     * The presenter reaches the screen's views through these getters, which the view interface
     * defines.
     */
    @Override
    public TextView tvToolbarTitle() {
        return tvToolbarTitle;
    }

    @Override
    public TextView tvMachineName() {
        return tvMachineName;
    }

    @Override
    public TextView tvMachineNum() {
        return tvMachineNum;
    }

    @Override
    public TextView tvContactName() {
        return tvContactName;
    }

    @Override
    public TextView tvSpId() {
        return tvSpId;
    }

    @Override
    public TextView tvQuantity() {
        return tvQuantity;
    }

    @Override
    public RecyclerView rvForward() {
        return rvForward;
    }

    /**
     * 标题栏点击事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            case android.R.id.home:
                mPostPresenter.toPostRestocking();
                break;

            default:
                break;

        }
        // super still runs after the home case, so the item is also passed on to the base
        // handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 监听手机返回键--回到补货页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPostPresenter.toPostRestocking();
            // Returning false without calling super stops the default back handling; leaving the
            // screen is left to the presenter.
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPostPresenter.detachView();
    }


}
