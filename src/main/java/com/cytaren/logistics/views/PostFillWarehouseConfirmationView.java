/*
 * Declares a toolbar title, machine, contact and quantity text views and a single RecyclerView
 * list, with no Button, bottom layout or second list.
 */
package com.cytaren.logistics.views;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cytaren.logistics.base.BaseView;

public interface PostFillWarehouseConfirmationView extends BaseView {
    TextView tvToolbarTitle();
    TextView tvMachineName();
    TextView tvSpId();
    TextView tvMachineNum();
    TextView tvContactName();
    TextView tvQuantity();
    RecyclerView rvForward();
}
