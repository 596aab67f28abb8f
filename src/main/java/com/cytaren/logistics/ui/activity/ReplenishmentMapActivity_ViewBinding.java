/*
 * Connects ReplenishmentMapActivity's bound fields and its iv_location click to the views of a
 * layout, and undoes both in unbind. The one-argument constructor searches the window's decor
 * view, so it works only after setContentView. The two-argument one finds each view under source,
 * and ButterKnife's Utils throws if an id is missing or has the wrong type. It keeps the clicked
 * view so unbind can detach its listener.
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

import com.amap.api.maps.MapView;
import com.cytaren.logistics.R;

public class ReplenishmentMapActivity_ViewBinding implements Unbinder {
  private ReplenishmentMapActivity target;

  /**
   * Kept only so unbind can take the click listener off; the activity has no field for this view.
   */
  private View ivLocationView;

  @UiThread
  public ReplenishmentMapActivity_ViewBinding(ReplenishmentMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplenishmentMapActivity_ViewBinding(final ReplenishmentMapActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDeliverNum = Utils.findRequiredViewAsType(source, R.id.tv_deliver_num, "field 'tvDeliverNum'", TextView.class);
    target.tvReplenishNum = Utils.findRequiredViewAsType(source, R.id.tv_replenish_num, "field 'tvReplenishNum'", TextView.class);
    target.tvReplenished = Utils.findRequiredViewAsType(source, R.id.tv_replenished, "field 'tvReplenished'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.rvReplenish = Utils.findRequiredViewAsType(source, R.id.rv_replenish, "field 'rvReplenish'", RecyclerView.class);
    // The string names the member for ButterKnife's error message if iv_location is absent.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
    ivLocationView = view;
    // DebouncingOnClickListener ignores a second tap until the main thread has run again, so a
    // double tap calls onViewClicked once.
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
    ReplenishmentMapActivity target = this.target;
    // A second unbind throws here instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDeliverNum = null;
    target.tvReplenishNum = null;
    target.tvReplenished = null;
    target.mapView = null;
    target.rvReplenish = null;

    // Removing the listener drops the anonymous class's hold on target, so the activity can be
    // collected.
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
