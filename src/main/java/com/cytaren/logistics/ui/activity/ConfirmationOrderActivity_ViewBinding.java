/*
 * Connects ConfirmationOrderActivity's toolbar, the count and name labels, and the list to views
 * looked up by id under a root view. It sends clicks on the confirm and exception buttons to the
 * shared onViewClicked handler. Every lookup is required, so the layout must already be in place
 * when the constructor runs. unbind clears the fields and listeners and may be called only once.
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

public class ConfirmationOrderActivity_ViewBinding implements Unbinder {
  private ConfirmationOrderActivity target;

  /**
   * Kept only so unbind can take back the click listener set on this button.
   */
  private View btExceptionView;

  private View btConfirmView;

  @UiThread
  public ConfirmationOrderActivity_ViewBinding(ConfirmationOrderActivity target) {
    // The decor view is the search root, so views anywhere in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationOrderActivity_ViewBinding(final ConfirmationOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text is the field name used in the error raised when the id is missing or the
    // view has the wrong type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDeliverNum = Utils.findRequiredViewAsType(source, R.id.tv_deliver_num, "field 'tvDeliverNum'", TextView.class);
    target.tvReplenishNum = Utils.findRequiredViewAsType(source, R.id.tv_replenish_num, "field 'tvReplenishNum'", TextView.class);
    target.tvEquipmentNum = Utils.findRequiredViewAsType(source, R.id.tv_equipment_num, "field 'tvEquipmentNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvForward = Utils.findRequiredViewAsType(source, R.id.rv_forward, "field 'rvForward'", RecyclerView.class);
    // Both buttons get the same handler, and the activity tells them apart by the id of the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.bt_exception, "method 'onViewClicked'");
    btExceptionView = view;
    // The debouncing listener swallows rapid repeated taps, so one tap on confirm opens a single
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationOrderActivity target = this.target;
    // target doubles as a released flag: after the first unbind it is null, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvDeliverNum = null;
    target.tvReplenishNum = null;
    target.tvEquipmentNum = null;
    target.tvName = null;
    target.rvForward = null;

    // Clearing the listeners stops the buttons from holding the activity through the anonymous
    // classes.
    btExceptionView.setOnClickListener(null);
    btExceptionView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
