/*
 * Connects DeliveryDetailActivity's fields to views looked up by id under a root view; it installs
 * no click listeners. Each lookup is required, so the constructor must run after the layout is set
 * and fails on a missing or wrongly typed view. unbind sets every field back to null and may be
 * called only once.
 */
package com.cytaren.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class DeliveryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already released.
   */
  private DeliveryDetailActivity target;

  @UiThread
  public DeliveryDetailActivity_ViewBinding(DeliveryDetailActivity target) {
    // Using the window's decor view as the root means the lookups cover the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryDetailActivity_ViewBinding(DeliveryDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDeliverNum = Utils.findRequiredViewAsType(source, R.id.tv_deliver_num, "field 'tvDeliverNum'", TextView.class);
    target.tvReplenishNum = Utils.findRequiredViewAsType(source, R.id.tv_replenish_num, "field 'tvReplenishNum'", TextView.class);
    target.tvEquipmentNum = Utils.findRequiredViewAsType(source, R.id.tv_equipment_num, "field 'tvEquipmentNum'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvForward = Utils.findRequiredViewAsType(source, R.id.rv_forward, "field 'rvForward'", RecyclerView.class);
    target.btException = Utils.findRequiredViewAsType(source, R.id.bt_exception, "field 'btException'", Button.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    // include1 is looked up as a plain View, so any view type is accepted and no type check is
    // made.
    target.include1 = Utils.findRequiredView(source, R.id.include1, "field 'include1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryDetailActivity target = this.target;
    // Calling unbind twice throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared; no listeners were set, so there is nothing else to remove.
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvDeliverNum = null;
    target.tvReplenishNum = null;
    target.tvEquipmentNum = null;
    target.ivInfo = null;
    target.tvName = null;
    target.rvForward = null;
    target.btException = null;
    target.btConfirm = null;
    target.include1 = null;
  }
}
