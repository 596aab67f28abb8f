/*
 * Shows the exception-goods report screen. initView binds the name label and the goods list, and
 * initData creates an ExceptionGoodsReportPresenter and asks it to show the info. The confirm
 * button hands control to the presenter's finishException, and onDestroy detaches the presenter.
 */
package com.cytaren.logistics.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.presenter.ExceptionGoodsReportPresenter;
import com.cytaren.logistics.views.ExceptionGoodsReportView;

public class ExceptionGoodsReportActivity extends BaseActivity implements ExceptionGoodsReportView {

	@BindView(R.id.tv_toolbar_title)
	TextView tvToolbarTitle;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.rv_exception_goods)
	RecyclerView rvExceptionGoods;

	private ExceptionGoodsReportPresenter exceptionGoodsReportPresenter;

	@Override
	protected void initView(Bundle savedInstanceState) {
		setStatusBar();
		setContentView(R.layout.activity_exception_goods_post);
		ButterKnife.bind(this);
		initToolBar(toolbar);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The presenter receives this activity as its view and reaches tvName, tvToolbarTitle and
		// rvExceptionGoods through the accessors below.
		exceptionGoodsReportPresenter = new ExceptionGoodsReportPresenter(this,this);
		exceptionGoodsReportPresenter.showInfo();
	}


	/**
	 * bt_confirm has no field here; the binding keeps the button only to attach this click handler
	 * and later remove it.
	 */
	@OnClick(R.id.bt_confirm)
	public void onViewClicked() {
		exceptionGoodsReportPresenter.finishException();
	}

	@Override
	public TextView tvName() {
		return tvName;
	}

	@Override
	public TextView tvToolbarTitle() {
		return tvToolbarTitle;
	}

	@Override
	public RecyclerView rvExceptionGoods() {
		return rvExceptionGoods;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Assumes initData has assigned the presenter before the activity is destroyed.
		exceptionGoodsReportPresenter.detachView();
	}
}
