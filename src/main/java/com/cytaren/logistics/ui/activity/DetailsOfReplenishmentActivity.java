/*
 * Shows the details screen of a replenishment order. It works the same way as the replenished
 * screen, but uses layout activity_replenish_detail and has no plan-replenishment section.
 * initView binds the views, initData creates a DetailsOfReplenishmentPresenter and asks it to show
 * the details, and onDestroy detaches it. The presenter reaches each bound view only through the
 * accessor methods.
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
import com.cytaren.logistics.presenter.DetailsOfReplenishmentPresenter;
import com.cytaren.logistics.views.DetailsOfReplenishmentView;

public class DetailsOfReplenishmentActivity extends BaseActivity implements DetailsOfReplenishmentView {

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

	private DetailsOfReplenishmentPresenter detailsOfReplenishmentPresenter;
	@Override
	protected void initView(Bundle savedInstanceState) {
		setStatusBar(); // 设置标准状态栏
		// setContentView must come before ButterKnife.bind, because the bound fields are found in
		// the inflated layout.
		setContentView(R.layout.activity_replenish_detail);
		ButterKnife.bind(this);
		initToolBar(toolbar);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// This activity is passed twice: once as context and once as the
		// DetailsOfReplenishmentView whose accessors the presenter uses. The fields those
		// accessors return are set only after initView has bound them.
		detailsOfReplenishmentPresenter = new DetailsOfReplenishmentPresenter(this,this);
		detailsOfReplenishmentPresenter.showReplenishDetails();
	}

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
	public RecyclerView rvAfter() {
		return rvAfter;
	}

	@Override
	public RecyclerView rvForward() {
		return rvForward;
	}

	@Override
	public LinearLayout llBottom() {
		return llBottom;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The presenter exists only after initData, so this assumes initData ran.
		detailsOfReplenishmentPresenter.detachView();
	}
}
