/*
 * Screen contract exposing a toolbar title, a name, equipment, deliver and replenish count text
 * views, and one RecyclerView list.
 */
package com.cytaren.logistics.views;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cytaren.logistics.base.BaseView;

public interface ConfirmationOderView extends BaseView {
    TextView tvToolbarTitle();
    TextView tvName();
    TextView tvEquipmentNum();
    TextView tvDeliverNum();
    TextView tvReplenishNum();
    RecyclerView rvForward();
}
