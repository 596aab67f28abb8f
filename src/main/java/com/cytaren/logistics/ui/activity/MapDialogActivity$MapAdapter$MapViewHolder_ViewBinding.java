/*
 * Binds one row of the map chooser list. The name text and the divider view are looked up in the
 * row's view and stored on the MapViewHolder. unbind clears them, and throws if they were already
 * cleared.
 */
package com.cytaren.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class MapDialogActivity$MapAdapter$MapViewHolder_ViewBinding implements Unbinder {
  private MapDialogActivity.MapAdapter.MapViewHolder target;

  @UiThread
  public MapDialogActivity$MapAdapter$MapViewHolder_ViewBinding(MapDialogActivity.MapAdapter.MapViewHolder target,
      View source) {
    this.target = target;

    target.tvMapName = Utils.findRequiredViewAsType(source, R.id.tv_map_name, "field 'tvMapName'", TextView.class);
    // The divider is bound as a plain View, so only its presence is checked, not its type.
    target.vSplit = Utils.findRequiredView(source, R.id.v_split, "field 'vSplit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MapDialogActivity.MapAdapter.MapViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMapName = null;
    target.vSplit = null;
  }
}
