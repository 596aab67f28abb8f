/*
 * Shows the backyard replenishment screen and hands its work to BackyardReplenishmentPresenter
 * through the BackyardReplenishmentView getters. initView inflates the layout, binds the annotated
 * fields and installs the toolbar. initData then builds the presenter, which can read the title,
 * progress view and hourglass image back through those getters, and starts its animation. The two
 * buttons route to the presenter, the back key is held back from the default handling, and
 * onDestroy detaches the presenter.
 */
package com.cytaren.logistics.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.presenter.BackyardReplenishmentPresenter;
import com.cytaren.logistics.views.BackyardReplenishmentView;
import com.cytaren.logistics.widget.CompletedView;

public class BackyardReplenishmentActivity extends BaseActivity implements BackyardReplenishmentView {


    @BindView(R.id.tasks_view)
    CompletedView tasksView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_hour_glass)
    ImageView ivHourGlass;
    private BackyardReplenishmentPresenter mBackyardPresenter;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar();
        setContentView(R.layout.activity_after_repleishing);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The up arrow is turned off and the default title is blanked, so tvToolbarTitle is the
        // only title text shown.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The activity is passed for both constructor arguments, and the presenter is created only
        // after initView has bound the views it reads.
        mBackyardPresenter = new BackyardReplenishmentPresenter(this, this);
        mBackyardPresenter.showAnimation();

    }


    @OnClick({R.id.bt_complete, R.id.bt_exception_handle})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the clicked view's id decides which presenter
        // navigation runs.
        switch (view.getId()) {
            case R.id.bt_exception_handle:
                mBackyardPresenter.toExceptionHandling();
                break;
            case R.id.bt_complete:
                mBackyardPresenter.toAfterWarehouse();
                break;
        }
    }

    @Override
    public TextView tvToolbarTitle() {
        return this.tvToolbarTitle;
    }

    @Override
    public CompletedView tasksView() {
        return this.tasksView;
    }

    @Override
    public ImageView ivHourGlass() {
        return this.ivHourGlass;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean defaultResult;
        // The back key never reaches super.onKeyDown and is reported as unhandled, so the base
        // class's back handling does not start from here; every other key keeps the default
        // behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            defaultResult = false;
        } else {
            defaultResult = super.onKeyDown(keyCode, event);
        }
        return defaultResult;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy lets the presenter drop its reference to this view once
        // the screen is gone.
        mBackyardPresenter.detachView();
    }

}
