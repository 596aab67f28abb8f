/*
 * Connects the four text views of a forward-stage detail row holder to its fields and releases
 * them in unbind. Each view is found by id under the source view and cast to TextView, and the
 * thrown error names the field if the view is absent. A second unbind call finds the target
 * already cleared and throws IllegalStateException.
 */
package com.cytaren.logistics.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class DetailsOfReplenishedAdapter$ForwardAdapter$ForwardViewHolder_ViewBinding implements Unbinder {
  private DetailsOfReplenishedAdapter.ForwardAdapter.ForwardViewHolder target;

  @UiThread
  public DetailsOfReplenishedAdapter$ForwardAdapter$ForwardViewHolder_ViewBinding(DetailsOfReplenishedAdapter.ForwardAdapter.ForwardViewHolder target, View source) {
    this.target = target;

    // tv_num is bound first here, following the field order of ForwardViewHolder rather than that
    // of the after-row binding.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDumpQuantity = Utils.findRequiredViewAsType(source, R.id.tv_dump_quantity, "field 'tvDumpQuantity'", TextView.class);
    target.tvUnderQuantity = Utils.findRequiredViewAsType(source, R.id.tv_under_quantity, "field 'tvUnderQuantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsOfReplenishedAdapter.ForwardAdapter.ForwardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvProductName = null;
    target.tvDumpQuantity = null;
    target.tvUnderQuantity = null;
  }
}
