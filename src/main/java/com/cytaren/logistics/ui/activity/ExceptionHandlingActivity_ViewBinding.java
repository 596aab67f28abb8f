/*
 * Binds the twice_open_store and navigation text views of ExceptionHandlingActivity and points
 * both at its single onViewClicked(View) method. Each view is first found as a plain View and then
 * cast to TextView for the field. Each is also kept in its own member so that unbind can remove
 * its listener.
 */
package com.cytaren.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class ExceptionHandlingActivity_ViewBinding implements Unbinder {
  private ExceptionHandlingActivity target;

  private View twiceOpenStoreView;

  private View navigationView;

  @UiThread
  public ExceptionHandlingActivity_ViewBinding(ExceptionHandlingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExceptionHandlingActivity_ViewBinding(final ExceptionHandlingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.twice_open_store, "field 'twiceOpenStore' and method 'onViewClicked'");
    // castView fails with the field name if the view under this id is not a TextView.
    target.twiceOpenStore = Utils.castView(view, R.id.twice_open_store, "field 'twiceOpenStore'", TextView.class);
    twiceOpenStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation, "field 'navigation' and method 'onViewClicked'");
    target.navigation = Utils.castView(view, R.id.navigation, "field 'navigation'", TextView.class);
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExceptionHandlingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twiceOpenStore = null;
    target.navigation = null;

    // Listeners are removed as well as the fields cleared, because each anonymous listener holds
    // the activity.
    twiceOpenStoreView.setOnClickListener(null);
    twiceOpenStoreView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
  }
}
