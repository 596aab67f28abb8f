/*
 * Screen contract exposing a toolbar title, machine and contact text views, a quantity field, two
 * RecyclerView lists (rvForward and rvAfter) and a bottom LinearLayout.
 */
package com.cytaren.logistics.views;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytaren.logistics.base.BaseView;

public interface DeliveryOfGoodsView extends BaseView {
    TextView tvToolbarTitle();
    TextView tvMachineName();
    TextView tvSpId();
    TextView tvMachineNum();
    TextView tvContactName();
    TextView tvQuantity();
    RecyclerView rvForward();
    RecyclerView rvAfter();
    LinearLayout llBottom();
}
