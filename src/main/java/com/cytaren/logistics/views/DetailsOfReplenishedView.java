/*
 * Declares the nine widget accessors of DeliveryOfGoodsView plus one extra LinearLayout,
 * llPlanReplenishment, so implementers must return all ten widgets, including both RecyclerViews.
 */
package com.cytaren.logistics.views;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytaren.logistics.base.BaseView;

public interface DetailsOfReplenishedView extends BaseView {
    TextView tvToolbarTitle();
    TextView tvMachineName();
    TextView tvSpId();
    TextView tvMachineNum();
    TextView tvContactName();
    TextView tvQuantity();
    RecyclerView rvForward();
    RecyclerView rvAfter();
    LinearLayout llBottom();
    LinearLayout llPlanReplenishment();
}
