/*
 * Declares the same toolbar title, machine, contact and quantity text views and RecyclerView as
 * PostFillWarehouseConfirmationView, plus a confirm Button and a bottom LinearLayout.
 */
package com.cytaren.logistics.views;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytaren.logistics.base.BaseView;

public interface PreFillWarehouseConfirmationView extends BaseView {
    TextView tvToolbarTitle();
    TextView tvMachineName();
    TextView tvSpId();
    TextView tvMachineNum();
    TextView tvContactName();
    TextView tvQuantity();
    RecyclerView rvForward();
    Button btConfirm();
    LinearLayout llBottom();
}
