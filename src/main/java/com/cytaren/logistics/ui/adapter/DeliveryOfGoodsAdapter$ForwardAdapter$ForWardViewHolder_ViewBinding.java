/*
 * Connects the four row views of a ForWardViewHolder to its fields and releases them again. Each
 * view is found by id inside the source view and cast to TextView or EditText, and a missing id
 * throws with the field named. unbind clears its target reference first, so only the first call
 * nulls the fields and any later call throws IllegalStateException.
 */
package com.cytaren.logistics.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class DeliveryOfGoodsAdapter$ForwardAdapter$ForWardViewHolder_ViewBinding implements Unbinder {
  private DeliveryOfGoodsAdapter.ForwardAdapter.ForWardViewHolder target;

  @UiThread
  public DeliveryOfGoodsAdapter$ForwardAdapter$ForWardViewHolder_ViewBinding(DeliveryOfGoodsAdapter.ForwardAdapter.ForWardViewHolder target, View source) {
    this.target = target;

    // These ids match the AfterViewHolder binding, since both adapters in DeliveryOfGoodsAdapter
    // inflate the same row layout.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDumpQuantity = Utils.findRequiredViewAsType(source, R.id.tv_dump_quantity, "field 'tvDumpQuantity'", TextView.class);
    target.etUnderNum = Utils.findRequiredViewAsType(source, R.id.et_under_num, "field 'etUnderNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryOfGoodsAdapter.ForwardAdapter.ForWardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvNum = null;
    target.tvDumpQuantity = null;
    target.etUnderNum = null;
  }
}
