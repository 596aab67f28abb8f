/*
 * Fills the three TextView fields of an AfterViewHolder from an inflated item view, looking each
 * one up by its resource id, and unbind sets them back to null. The holder's fields can be read
 * only after the constructor has run, and each instance can be unbound only once.
 */
package com.cytaren.logistics.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class DetailsOfReplenishmentAdapter$AfterAdapter$AfterViewHolder_ViewBinding implements Unbinder {
  private DetailsOfReplenishmentAdapter.AfterAdapter.AfterViewHolder target;

  @UiThread
  public DetailsOfReplenishmentAdapter$AfterAdapter$AfterViewHolder_ViewBinding(DetailsOfReplenishmentAdapter.AfterAdapter.AfterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is not a TextView, so the layout must hold all three ids.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDumpQuantity = Utils.findRequiredViewAsType(source, R.id.tv_dump_quantity, "field 'tvDumpQuantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsOfReplenishmentAdapter.AfterAdapter.AfterViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvProductName = null;
    target.tvDumpQuantity = null;
  }
}
