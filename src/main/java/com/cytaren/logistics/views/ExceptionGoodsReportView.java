/*
 * Screen contract exposing a toolbar title, a name text view and the RecyclerView that lists
 * exception goods.
 */
package com.cytaren.logistics.views;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cytaren.logistics.base.BaseView;

public interface ExceptionGoodsReportView extends BaseView {
    TextView tvToolbarTitle();

    TextView tvName();

    RecyclerView rvExceptionGoods();
}
