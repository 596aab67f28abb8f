/*
 * Shows read-only delivery details by reusing the order-confirmation layout with the include1
 * block hidden, and fills it through DeliveryDetailPresenter and the DeliveryDetailView getters.
 * initView inflates and binds the layout, then initData sets up the toolbar and asks the presenter
 * to show the distribution info. The exception and confirm buttons and the info image are bound
 * here but get no click handling.
 */
package com.cytaren.logistics.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.presenter.DeliveryDetailPresenter;
import com.cytaren.logistics.views.DeliveryDetailView;

public class DeliveryDetailActivity extends BaseActivity implements DeliveryDetailView {

    private DeliveryDetailPresenter deliveryDetailPresenter;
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
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_forward)
    RecyclerView rvForward;
    @BindView(R.id.bt_exception)
    Button btException;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.include1)
    View include1;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar();
        // The layout is shared with ConfirmationOrderActivity, so every id bound in this class
        // must exist in activity_confirm_order.
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        // include1 is hidden right after binding and before any data is shown.
        include1.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Here the toolbar is set up in initData rather than in initView, which puts it after
        // include1 has been hidden.
        initToolBar(toolbar);
        // The activity serves as both constructor arguments, and the presenter fills the views
        // through the getters below.
        deliveryDetailPresenter = new DeliveryDetailPresenter(this, this);
        deliveryDetailPresenter.showDistributionInfo();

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


}
