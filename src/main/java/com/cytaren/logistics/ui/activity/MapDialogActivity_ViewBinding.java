/*
 * Binds the map chooser's list view to MapDialogActivity.rvMap, using the window's decor view as
 * root when no view is given. unbind clears the field and throws if it is called a second time.
 */
package com.cytaren.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class MapDialogActivity_ViewBinding implements Unbinder {
  private MapDialogActivity target;

  @UiThread
  public MapDialogActivity_ViewBinding(MapDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapDialogActivity_ViewBinding(MapDialogActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception naming rvMap if the layout lacks the id or the view is
    // not a RecyclerView.
    target.rvMap = Utils.findRequiredViewAsType(source, R.id.rv_map, "field 'rvMap'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMap = null;
  }
}
