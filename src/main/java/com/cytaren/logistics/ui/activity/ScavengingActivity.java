/*
 * Exposes its title, background image and scan button to ScavengingPresenter through the
 * ScavengingView accessors, and the presenter fills them in showScavengingInfo. The scan tap, the
 * up arrow and the back key all go to the presenter, and onDestroy detaches it.
 */
package com.cytaren.logistics.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.presenter.ScavengingPresenter;
import com.cytaren.logistics.views.ScavengingView;

/**
 * Scan to open a machine, or open its front or back store: the Intent flags pick which. Back and
 * the up arrow return to the route map.
 */
public class ScavengingActivity extends BaseActivity implements ScavengingView {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.bt_scan)
    Button btScan;

    /**
     * Built in initData; every handler below relies on it.
     */
    private ScavengingPresenter mScavengingPresenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar();
        setContentView(R.layout.activity_scavenging);
        ButterKnife.bind(this);
        initToolBar(toolbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mScavengingPresenter = new ScavengingPresenter(this, this);
        // Works on the views the accessors return, so ButterKnife.bind must already have run.
        mScavengingPresenter.showScavengingInfo();
    }

    @OnClick(R.id.bt_scan)
    public void onViewClicked() {
        // Reached through a debounced listener that the binder class sets on bt_scan.
        mScavengingPresenter.scanClick();
    }

    @Override
    public TextView tvToolbarTitle() {
        return tvToolbarTitle;
    }

    @Override
    public ImageView ivBg() {
        return ivBg;
    }

    @Override
    public Button btScan() {
        return btScan;
    }

    /**
     * 标题栏返回：回到地图页
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mScavengingPresenter.toMap();
            // true stops the default up-arrow handling, so the move to the map is left to toMap.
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
            mScavengingPresenter.toMap();
            // super is skipped for back, so the activity's default back handling does not run on
            // this press and only toMap decides where the user goes.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mScavengingPresenter.detachView();
    }
}
