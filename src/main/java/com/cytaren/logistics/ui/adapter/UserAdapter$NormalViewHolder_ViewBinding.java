/*
 * ButterKnife view binding for an order row of UserAdapter, used when NormalViewHolder calls
 * ButterKnife.bind. The constructor looks up each of the six views by id under the row view and
 * stores it in the matching holder field. unbind nulls the same six fields. Adding a bound view to
 * the holder means adding it in both places.
 */
package com.cytaren.logistics.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class UserAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private UserAdapter.NormalViewHolder target;

  @UiThread
  public UserAdapter$NormalViewHolder_ViewBinding(UserAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // A view missing from the layout or of the wrong class makes findRequiredViewAsType throw, and
    // the quoted field name goes into the error message.
    target.ivDeliverState = Utils.findRequiredViewAsType(source, R.id.iv_deliver_state, "field 'ivDeliverState'", ImageView.class);
    target.tvDeliverNum = Utils.findRequiredViewAsType(source, R.id.tv_deliver_num, "field 'tvDeliverNum'", TextView.class);
    target.tvReplenishNum = Utils.findRequiredViewAsType(source, R.id.tv_replenish_num, "field 'tvReplenishNum'", TextView.class);
    target.tvEquipmentNum = Utils.findRequiredViewAsType(source, R.id.tv_equipment_num, "field 'tvEquipmentNum'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.btDeliver = Utils.findRequiredViewAsType(source, R.id.bt_deliver, "field 'btDeliver'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.NormalViewHolder target = this.target;
    // The holder reference is dropped before the fields, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeliverState = null;
    target.tvDeliverNum = null;
    target.tvReplenishNum = null;
    target.tvEquipmentNum = null;
    target.carNum = null;
    target.btDeliver = null;
  }
}
