/*
 * Connects TerminationActivity to its layout. The constructor looks up the reason EditText and
 * both buttons in the given root, stores the field, and routes both buttons' clicks to
 * onViewClicked; unbind undoes all of it. The one-argument form uses the window's decor view as
 * the root, so setContentView must already have run.
 */
package com.cytaren.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class TerminationActivity_ViewBinding implements Unbinder {
  private TerminationActivity target;

  private View btNavigationView;
  private View btPositionView;

  @UiThread
  public TerminationActivity_ViewBinding(TerminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerminationActivity_ViewBinding(final TerminationActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is absent or the view is not an EditText.
    target.etTerminationReason = Utils.findRequiredViewAsType(source, R.id.et_termination_reason, "field 'etTerminationReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_navigation, "method 'onViewClicked'");
    btNavigationView = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_position, "method 'onViewClicked'");
    btPositionView = view;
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
    TerminationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTerminationReason = null;

    // Removing the listeners drops their reference to the activity, so the buttons no longer keep
    // it reachable.
    btNavigationView.setOnClickListener(null);
    btNavigationView = null;
    btPositionView.setOnClickListener(null);
    btPositionView = null;
  }
}
