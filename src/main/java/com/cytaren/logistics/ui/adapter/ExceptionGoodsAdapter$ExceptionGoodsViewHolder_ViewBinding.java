/*
 * Assigns the goods-name TextView and the exception-count EditText of an item view to an
 * ExceptionGoodsViewHolder, and clears both again on unbind. Both ids must be in the layout.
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

public class ExceptionGoodsAdapter$ExceptionGoodsViewHolder_ViewBinding implements Unbinder {
  private ExceptionGoodsAdapter.ExceptionGoodsViewHolder target;

  @UiThread
  public ExceptionGoodsAdapter$ExceptionGoodsViewHolder_ViewBinding(ExceptionGoodsAdapter.ExceptionGoodsViewHolder target,
      View source) {
    this.target = target;

    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    // The lookup throws if et_exception_num is missing or is not an EditText, so the holder never
    // receives a null field here.
    target.etExceptionNum = Utils.findRequiredViewAsType(source, R.id.et_exception_num, "field 'etExceptionNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExceptionGoodsAdapter.ExceptionGoodsViewHolder target = this.target;
    // Because the field is nulled first, only the first unbind succeeds and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.etExceptionNum = null;
  }
}
