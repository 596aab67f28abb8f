/*
 * Screen contract for a history list: a toolbar title, top and bottom RelativeLayouts, an
 * EasyRefreshLayout, a LinearLayout named for the no-history state and the RecyclerView.
 */
package com.cytaren.logistics.views;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytaren.logistics.base.BaseView;
import com.cytaren.logistics.widget.EasyRefreshLayout;

public interface HistoryView extends BaseView {

    TextView tvToolbarTitle();

    RelativeLayout rlTop();

    RelativeLayout rlBottom();

    EasyRefreshLayout easyHistory();

    LinearLayout llNoHistory();

    RecyclerView rvHistory();
}
