/*
 * Connects the four row views of an AfterViewHolder to its fields and releases them again. The
 * constructor finds each view by id inside the source view and casts it to the field's type.
 * findRequiredViewAsType throws if a required id is missing or the view has another type. unbind
 * reads and clears its own target reference before nulling the fields, so a second call throws
 * IllegalStateException.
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

public class DeliveryOfGoodsAdapter$AfterAdapter$AfterViewHolder_ViewBinding implements Unbinder {
  private DeliveryOfGoodsAdapter.AfterAdapter.AfterViewHolder target;

  @UiThread
  public DeliveryOfGoodsAdapter$AfterAdapter$AfterViewHolder_ViewBinding(DeliveryOfGoodsAdapter.AfterAdapter.AfterViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error message thrown when this id is missing from
    // the row.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDumpQuantity = Utils.findRequiredViewAsType(source, R.id.tv_dump_quantity, "field 'tvDumpQuantity'", TextView.class);
    target.etUnderNum = Utils.findRequiredViewAsType(source, R.id.et_under_num, "field 'etUnderNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryOfGoodsAdapter.AfterAdapter.AfterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvNum = null;
    target.tvDumpQuantity = null;
    target.etUnderNum = null;
  }
}
