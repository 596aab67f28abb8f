/*
 * Looks up the same three TextViews by id in an inflated item view and assigns them to a
 * ForwardViewHolder. unbind releases them by setting each field back to null. Lookups happen once,
 * in the constructor.
 */
package com.cytaren.logistics.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class DetailsOfReplenishmentAdapter$ForwardAdapter$ForwardViewHolder_ViewBinding implements Unbinder {
  private DetailsOfReplenishmentAdapter.ForwardAdapter.ForwardViewHolder target;

  @UiThread
  public DetailsOfReplenishmentAdapter$ForwardAdapter$ForwardViewHolder_ViewBinding(DetailsOfReplenishmentAdapter.ForwardAdapter.ForwardViewHolder target,
      View source) {
    this.target = target;

    // If the id is absent, or the view under it is not a TextView, the required lookup throws an
    // exception that names the field instead of returning null.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDumpQuantity = Utils.findRequiredViewAsType(source, R.id.tv_dump_quantity, "field 'tvDumpQuantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsOfReplenishmentAdapter.ForwardAdapter.ForwardViewHolder target = this.target;
    // Taking target into a local and then nulling the field makes any repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvProductName = null;
    target.tvDumpQuantity = null;
  }
}
