/*
 * Exposes a toolbar title, a background ImageView and a scan Button to code holding this
 * interface.
 */
package com.cytaren.logistics.views;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytaren.logistics.base.BaseView;

public interface ScavengingView extends BaseView {
    TextView tvToolbarTitle();

    ImageView ivBg();

    Button btScan();
}
