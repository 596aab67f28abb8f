/*
 * Binds no views of its own: initView only sets the layout, and initData hands the activity to
 * ScanPresenter, which starts the scan. onDestroy detaches the presenter after super.
 */
package com.cytaren.logistics.ui.activity;

import android.os.Bundle;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.presenter.ScanPresenter;

/**
 * The camera scan of a machine's QR code; the scanner fills fl_my_container.
 */
public class ScanActivity extends BaseActivity {

    private ScanPresenter mScanPresenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mScanPresenter = new ScanPresenter(this);
        mScanPresenter.initScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mScanPresenter.detachView();
    }
}
