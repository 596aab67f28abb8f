/*
 * Shows the replenishment history screen. initView inflates activity_history and binds its views,
 * initData creates a HistoryPresenter and asks it to show the title, and onDestroy detaches it.
 * The presenter reaches the list, the refresh layout, the empty-state layout and the top and
 * bottom bars only through the accessors, which return the bound fields.
 */
package com.cytaren.logistics.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.presenter.HistoryPresenter;
import com.cytaren.logistics.views.HistoryView;
import com.cytaren.logistics.widget.EasyRefreshLayout;

public class HistoryActivity extends BaseActivity implements HistoryView {
	@BindView(R.id.tv_toolbar_title)
	TextView tvToolbarTitle;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.rv_history)
	RecyclerView rvHistory;
	@BindView(R.id.easy_history)
	EasyRefreshLayout easyHistory;
	@BindView(R.id.rl_top)
	RelativeLayout rlTop;
	@BindView(R.id.rl_bottom)
	RelativeLayout rlBottom;
	@BindView(R.id.ll_no_history)
	LinearLayout llNoHistory;
	private HistoryPresenter historyPresenter;

	@Override
	protected void initView(Bundle savedInstanceState) {
		setStatusBar(); // 设置标准状态栏
		// The layout is set before ButterKnife.bind so that every @BindView id can be found.
		setContentView(R.layout.activity_history);
		ButterKnife.bind(this);
		initToolBar(toolbar);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The accessors return null until initView has bound the fields, so the presenter relies
		// on initView having run first.
		historyPresenter = new HistoryPresenter(this,this);
		historyPresenter.showTitle();
	}

	@Override
	public RecyclerView rvHistory() {
		return rvHistory;
	}
	//没有补货记录
	@Override
	public LinearLayout llNoHistory() {
		return llNoHistory;
	}
	// 有补货记录
	@Override
	public EasyRefreshLayout easyHistory() {
		return easyHistory;
	}
	//标题
	@Override
	public TextView tvToolbarTitle() {
		return tvToolbarTitle;
	}

	//底部
	@Override
	public RelativeLayout rlBottom() {
		return rlBottom;
	}
	//头部
	@Override
	public RelativeLayout rlTop() {
		return rlTop;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// historyPresenter is assigned only in initData, so this assumes initData ran before the
		// activity is destroyed.
		historyPresenter.detachView();
	}
}
