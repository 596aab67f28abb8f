/*
 * Fills the five TextView fields of a DeliveryDetailViewHolder from its item view and clears them
 * in unbind; ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * name plus _ViewBinding. The ids match the confirmation row's, because both adapters inflate
 * layout_confirm_order_item.
 */
package com.cytaren.logistics.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class DeliveryDetailAdapter$DeliveryDetailViewHolder_ViewBinding implements Unbinder {
  private DeliveryDetailAdapter.DeliveryDetailViewHolder target;

  @UiThread
  public DeliveryDetailAdapter$DeliveryDetailViewHolder_ViewBinding(
      DeliveryDetailAdapter.DeliveryDetailViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view is not a TextView.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDumpQuantity = Utils.findRequiredViewAsType(source, R.id.tv_dump_quantity, "field 'tvDumpQuantity'", TextView.class);
    target.tvUnderNum = Utils.findRequiredViewAsType(source, R.id.tv_under_num, "field 'tvUnderNum'", TextView.class);
    target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tvErrorNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryDetailAdapter.DeliveryDetailViewHolder target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvNum = null;
    target.tvDumpQuantity = null;
    target.tvUnderNum = null;
    target.tvErrorNum = null;
  }
}
