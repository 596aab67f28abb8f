/*
 * Shows goods to be delivered (machine name and number, contact, id, quantity and two lists) and
 * hands their loading and confirmation to DeliveryOfGoodsPresenter. initView inflates, binds and
 * sets up the toolbar, then initData creates the presenter and asks it to fill the screen through
 * the DeliveryOfGoodsView getters. The confirm button calls the presenter's confirmation, and
 * onDestroy detaches the presenter.
 */
package com.cytaren.logistics.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.presenter.DeliveryOfGoodsPresenter;
import com.cytaren.logistics.views.DeliveryOfGoodsView;

public class DeliveryOfGoodsActivity extends BaseActivity implements DeliveryOfGoodsView {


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
    @BindView(R.id.rv_after)
    RecyclerView rvAfter;
    @BindView(R.id.rv_forward)
    RecyclerView rvForward;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Created in initData after the views are bound; the click handler and onDestroy both call it.
     */
    private DeliveryOfGoodsPresenter deliveryOfGoodsPresenter;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar();
        setContentView(R.layout.activity_goods_under);
        ButterKnife.bind(this);
        initToolBar(toolbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        deliveryOfGoodsPresenter = new DeliveryOfGoodsPresenter(this, this);
        // The presenter receives this activity as its view and fills the labels and lists through
        // the getters below.
        deliveryOfGoodsPresenter.showDeliveryOfGoodsInfo();
    }


    /**
     * Only the confirm button is handled, so the method needs no view argument and no id switch.
     */
    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        deliveryOfGoodsPresenter.deliveryGoodsConfirm();
    }

    @Override
    public TextView tvToolbarTitle() {
        return this.tvToolbarTitle;
    }

    @Override
    public TextView tvMachineName() {
        return this.tvMachineName;
    }

    @Override
    public TextView tvMachineNum() {
        return this.tvMachineNum;
    }

    @Override
    public TextView tvContactName() {
        return this.tvContactName;
    }

    @Override
    public TextView tvSpId() {
        return this.tvSpId;
    }

    @Override
    public TextView tvQuantity() {
        return this.tvQuantity;
    }


    /**
     * Both lists and the bottom bar are handed to the presenter so it can act on them directly.
     */
    @Override
    public RecyclerView rvAfter() {
        return this.rvAfter;
    }

    @Override
    public RecyclerView rvForward() {
        return this.rvForward;
    }

    @Override
    public LinearLayout llBottom() {
        return this.llBottom;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter once the activity is destroyed so it stops holding this view.
        deliveryOfGoodsPresenter.detachView();
    }


}
