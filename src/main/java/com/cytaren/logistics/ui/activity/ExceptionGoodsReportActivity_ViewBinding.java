/*
 * Binds the title, toolbar, name label and exception-goods list of ExceptionGoodsReportActivity by
 * id, and wires the bt_confirm button to its onViewClicked method. The button view is stored in
 * btConfirmView so that unbind can remove its listener, while the four fields are simply set to
 * null.
 */
package com.cytaren.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class ExceptionGoodsReportActivity_ViewBinding implements Unbinder {
  private ExceptionGoodsReportActivity target;

  /**
   * Held only so unbind can detach the click listener, because the activity itself has no field
   * for this button.
   */
  private View btConfirmView;

  @UiThread
  public ExceptionGoodsReportActivity_ViewBinding(ExceptionGoodsReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExceptionGoodsReportActivity_ViewBinding(final ExceptionGoodsReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvExceptionGoods = Utils.findRequiredViewAsType(source, R.id.rv_exception_goods, "field 'rvExceptionGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    btConfirmView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid repeated
    // taps on confirm do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExceptionGoodsReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvName = null;
    target.rvExceptionGoods = null;

    // Removing the listener breaks the link from the button back to the activity, which the
    // anonymous listener holds.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
