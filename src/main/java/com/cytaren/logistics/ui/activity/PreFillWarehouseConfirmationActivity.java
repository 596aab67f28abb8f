/*
 * Front store confirmation screen. initView sets the status bar, inflates a shared layout, binds
 * the views and sets up the toolbar. initData then creates the presenter, passing this as both
 * arguments, and asks it to fill the screen. The presenter reaches the widgets through the
 * accessor methods of PreFillWarehouseConfirmationView. Button clicks go to toExceptionHandling or
 * initParams; the up arrow and the hardware back key both call toMap instead of finishing;
 * onDestroy detaches the presenter.
 */
package com.cytaren.logistics.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.presenter.PreFillWarehouseConfirmationPresenter;
import com.cytaren.logistics.views.PreFillWarehouseConfirmationView;

/**
 * Front store confirmation: the counts put into the front store, then the two questions before
 * they are sent. Back and the up arrow return to the route map.
 */
public class PreFillWarehouseConfirmationActivity extends BaseActivity implements PreFillWarehouseConfirmationView {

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
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Created in initData and detached in onDestroy; every click and navigation handler goes
     * through it.
     */
    private PreFillWarehouseConfirmationPresenter mWarehousePresenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar();
        // The back store confirmation's layout holds every view this screen binds.
        setContentView(R.layout.activity_fill_after_confirm_detail);
        // Binding must follow setContentView, because it searches the window for the views. It
        // must also come before initToolBar, which uses the bound toolbar.
        ButterKnife.bind(this);
        // The base setup blanks the bar title, so tvToolbarTitle is the only title shown.
        initToolBar(toolbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mWarehousePresenter = new PreFillWarehouseConfirmationPresenter(this, this);
        // This is safe here because BaseActivity runs initView before initData, so every view is
        // already bound.
        mWarehousePresenter.showWarehouseInfo();
    }

    @OnClick({R.id.bt_exception, R.id.bt_confirm})
    public void onViewClicked(View view) {
        // Only these two ids are registered in the annotation, so no other view reaches this
        // switch.
        switch (view.getId()) {
            case R.id.bt_exception:
                //异常处理
                mWarehousePresenter.toExceptionHandling();
                break;
            case R.id.bt_confirm:
                //上架确认
                mWarehousePresenter.initParams();
                break;
        }
    }

    /**
     * These getters are how the presenter, through the view interface, reaches the bound widgets;
     * each one returns its field exactly as bound.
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
    public TextView tvSpId() {
        return tvSpId;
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
    public TextView tvQuantity() {
        return tvQuantity;
    }

    @Override
    public RecyclerView rvForward() {
        return rvForward;
    }

    @Override
    public Button btConfirm() {
        return btConfirm;
    }

    @Override
    public LinearLayout llBottom() {
        return llBottom;
    }

    /**
     * 标题栏返回：回到地图页
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Replaces the base behaviour, which would just finish the screen, with the presenter's
        // return to the route map.
        if (item.getItemId() == android.R.id.home) {
            mWarehousePresenter.toMap();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 监听手机返回键--回到地图页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mWarehousePresenter.toMap();
            // super is skipped, so the activity's own back handling is not started for this key;
            // toMap alone decides where the user goes.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter's link to this screen once the screen is destroyed.
        mWarehousePresenter.detachView();
    }
}
