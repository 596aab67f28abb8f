/*
 * Connects BackyardReplenishmentActivity's annotated fields to views looked up by id under a root
 * view, and routes clicks on the complete and exception buttons to its onViewClicked. The
 * constructor has to run after the layout is set, because every lookup is required and fails when
 * an id is absent or has another type. unbind reverses each step and may be called only once.
 */
package com.cytaren.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;
import com.cytaren.logistics.widget.CompletedView;

public class BackyardReplenishmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private BackyardReplenishmentActivity target;

  /**
   * Kept so unbind can remove the listener it installed on this button.
   */
  private View btCompleteView;

  private View btExceptionHandleView;

  @UiThread
  public BackyardReplenishmentActivity_ViewBinding(BackyardReplenishmentActivity target) {
    // Using the window's decor view as the root means the lookups search the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackyardReplenishmentActivity_ViewBinding(final BackyardReplenishmentActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tasksView = Utils.findRequiredViewAsType(source, R.id.tasks_view, "field 'tasksView'", CompletedView.class);
    target.ivHourGlass = Utils.findRequiredViewAsType(source, R.id.iv_hour_glass, "field 'ivHourGlass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_exception_handle, "method 'onViewClicked'");
    btExceptionHandleView = view;
    // The debouncing listener swallows rapid repeated taps, so a double tap calls onViewClicked
    // once; the clicked view is passed on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "method 'onViewClicked'");
    btCompleteView = view;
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
    BackyardReplenishmentActivity target = this.target;
    // A second unbind call throws here instead of writing null into fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tasksView = null;
    target.ivHourGlass = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer keep it reachable.
    btExceptionHandleView.setOnClickListener(null);
    btExceptionHandleView = null;
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
  }
}
