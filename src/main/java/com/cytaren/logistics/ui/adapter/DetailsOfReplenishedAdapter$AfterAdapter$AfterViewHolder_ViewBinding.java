/*
 * Connects the five text views of an after-stage detail row holder to its fields and releases them
 * in unbind. Each view is looked up by id under the source view, and the lookup throws if the id
 * is missing or the view is not a TextView. unbind reads and clears its target reference before
 * nulling the fields, so only the first call releases them and any later call throws
 * IllegalStateException.
 */
package com.cytaren.logistics.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class DetailsOfReplenishedAdapter$AfterAdapter$AfterViewHolder_ViewBinding implements Unbinder {
  private DetailsOfReplenishedAdapter.AfterAdapter.AfterViewHolder target;

  @UiThread
  public DetailsOfReplenishedAdapter$AfterAdapter$AfterViewHolder_ViewBinding(DetailsOfReplenishedAdapter.AfterAdapter.AfterViewHolder target, View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDumpQuantity = Utils.findRequiredViewAsType(source, R.id.tv_dump_quantity, "field 'tvDumpQuantity'", TextView.class);
    // Exception and back quantity views are bound only in this row kind. The forward binding binds
    // tv_under_quantity instead.
    target.tvExceptionQuantity = Utils.findRequiredViewAsType(source, R.id.tv_exception_quantity, "field 'tvExceptionQuantity'", TextView.class);
    target.tvBackQuantity = Utils.findRequiredViewAsType(source, R.id.tv_back_quantity, "field 'tvBackQuantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsOfReplenishedAdapter.AfterAdapter.AfterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvNum = null;
    target.tvDumpQuantity = null;
    target.tvExceptionQuantity = null;
    target.tvBackQuantity = null;
  }
}
