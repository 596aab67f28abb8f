/*
 * Assigns ScavengingActivity's four bound fields from the views under source, wires bt_scan's
 * clicks to onViewClicked, and reverses both in unbind. bt_scan is looked up once and used twice,
 * cast into the btScan field and given the listener, so the field and the clicked view are the
 * same object.
 */
package com.cytaren.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class ScavengingActivity_ViewBinding implements Unbinder {
  private ScavengingActivity target;

  private View btScanView;

  @UiThread
  public ScavengingActivity_ViewBinding(ScavengingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScavengingActivity_ViewBinding(final ScavengingActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_scan, "field 'btScan' and method 'onViewClicked'");
    // castView checks the type of the view already found, so bt_scan is not looked up a second
    // time.
    target.btScan = Utils.castView(view, R.id.bt_scan, "field 'btScan'", Button.class);
    btScanView = view;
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
    ScavengingActivity target = this.target;
    // Calling unbind twice throws here; target is cleared right after, and that cleared field is
    // what marks the binder as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.ivBg = null;
    target.btScan = null;

    // Also drops the listener, which holds target, so the listener no longer keeps the activity
    // alive.
    btScanView.setOnClickListener(null);
    btScanView = null;
  }
}
