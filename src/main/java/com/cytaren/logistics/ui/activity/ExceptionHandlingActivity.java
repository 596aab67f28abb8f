/*
 * Shows the exception-handling choices as a full-width panel pinned to the bottom of the screen.
 * onAttachedToWindow repositions the window, and initData creates an ExceptionHandlingPresenter
 * that sets the button texts. Clicks are routed by view id: twice_open_store asks the presenter to
 * change status, while navigation and the back key both close the screen with a custom transition.
 */
package com.cytaren.logistics.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.presenter.ExceptionHandlingPresenter;
import com.cytaren.logistics.views.ExceptionHandlingView;

public class ExceptionHandlingActivity extends BaseActivity implements ExceptionHandlingView {


	@BindView(R.id.twice_open_store)
	TextView twiceOpenStore;
	@BindView(R.id.navigation)
	TextView navigation;

	private ExceptionHandlingPresenter mExceptionPresenter;

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_exception_select);
		ButterKnife.bind(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mExceptionPresenter = new ExceptionHandlingPresenter(this, this);
		mExceptionPresenter.displayButtonText();
	}

	@Override
	public void onAttachedToWindow() {
		//设置显示的Activity位置
		super.onAttachedToWindow();
		View decorView = this.getWindow().getDecorView();
		// The decor view's layout params are the window's WindowManager.LayoutParams, so they can
		// be changed here and pushed back with updateViewLayout.
		WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
		layoutParams.gravity = Gravity.BOTTOM;
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		this.getWindowManager().updateViewLayout(decorView, layoutParams);
	}

	@Override
	public TextView twiceOpenStore() {
		return twiceOpenStore;
	}

	@Override
	public TextView navigation() {
		return navigation;
	}


	@OnClick({R.id.twice_open_store, R.id.navigation})
	public void onViewClicked(View view) {
		// Both buttons share this handler, so the view id decides the action; the default branch
		// ignores any other view.
		switch (view.getId()) {
			case R.id.twice_open_store:
				//再次开仓
				mExceptionPresenter.changeStatus();
				break;
			case R.id.navigation:
				finishException();
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed() {
		finishException();
	}

	/**
	 * overridePendingTransition is called right after finish, so the screen closes with
	 * slide_in_left and out instead of the default animation.
	 */
	protected void finishException() {
		this.finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mExceptionPresenter.detachView();
	}
}
