/*
 * Shows the details screen of a replenished machine order. initView inflates
 * activity_replenished_detail and binds its views. initData creates a
 * DetailsOfReplenishedPresenter, passing this activity as both context and view, and asks it to
 * show the details. onDestroy detaches the presenter. The presenter reaches the labels, lists and
 * layouts only through the accessor methods below, which return the bound fields.
 */
package com.cytaren.logistics.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.presenter.DetailsOfReplenishedPresenter;
import com.cytaren.logistics.views.DetailsOfReplenishedView;

public class DetailsOfReplenishedActivity extends BaseActivity implements DetailsOfReplenishedView {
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
	@BindView(R.id.ll_plan_replenishment)
	LinearLayout llPlanReplenishment;
	@BindView(R.id.rv_forward)
	RecyclerView rvForward;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	@BindView(R.id.rv_after)
	RecyclerView rvAfter;

	private DetailsOfReplenishedPresenter mReplenishedPresenter;

	@Override
	protected void initView(Bundle savedInstanceState) {
		setStatusBar(); // 设置标准状态栏
		// The layout must be set before ButterKnife.bind, because binding looks up each @BindView
		// id in the inflated view tree and throws if an id is missing.
		setContentView(R.layout.activity_replenished_detail);
		ButterKnife.bind(this);
		initToolBar(toolbar);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The accessors handed to the presenter return fields that stay null until
		// ButterKnife.bind has run in initView, so this call relies on initView coming first.
		mReplenishedPresenter = new DetailsOfReplenishedPresenter(this, this);
		mReplenishedPresenter.showReplenishDetails();
	}

	// 标题栏源
	@Override
	public TextView tvToolbarTitle() {
		return tvToolbarTitle;
	}

	//直营机器名
	@Override
	public TextView tvMachineName() {
		return tvMachineName;
	}

	//直营机器编号
	@Override
	public TextView tvMachineNum() {
		return tvMachineNum;
	}

	//联系人
	@Override
	public TextView tvContactName() {
		return tvContactName;
	}
	//供应商ID
	@Override
	public TextView tvSpId() {
		return tvSpId;
	}
	//货损补货量
	@Override
	public TextView tvQuantity() {
		return tvQuantity;
	}

	//货损补货商品信息的 rv
	@Override
	public RecyclerView rvAfter() {
		return rvAfter;
	}

	//订单商品信息的rv
	@Override
	public RecyclerView rvForward() {
		return rvForward;
	}

	//底端
	@Override
	public LinearLayout llBottom() {
		return llBottom;
	}

	//计划补货
	@Override
	public LinearLayout llPlanReplenishment() {
		return llPlanReplenishment;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mReplenishedPresenter is assigned only in initData, so this assumes initData ran before
		// the activity is destroyed.
		mReplenishedPresenter.detachView();
	}
}
