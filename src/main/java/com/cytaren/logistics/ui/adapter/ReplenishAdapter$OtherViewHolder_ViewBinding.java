/*
 * Binds the sixteen view fields of a ReplenishAdapter.OtherViewHolder, the row type for stops in
 * progress, and releases them in unbind. The constructor resolves each field from the row view by
 * id. Text, button, layout and divider fields are type-checked. unbind first drops its reference
 * to the holder, then nulls every field it set. The fields are nulled in the order they were
 * filled, and unbind must be called only once.
 */
package com.cytaren.logistics.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;
import com.cytaren.logistics.widget.PointDividerView;

public class ReplenishAdapter$OtherViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null when unbinding starts, so a repeated unbind throws rather than clearing twice.
   */
  private ReplenishAdapter.OtherViewHolder target;

  @UiThread
  public ReplenishAdapter$OtherViewHolder_ViewBinding(ReplenishAdapter.OtherViewHolder target,
      View source) {
    this.target = target;

    // Each id must be present in the row layout; a missing view fails here naming the field, so
    // adding a field without adding the view breaks row creation.
    target.tvDeliverName = Utils.findRequiredViewAsType(source, R.id.tv_deliver_name, "field 'tvDeliverName'", TextView.class);
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    target.tvForeCastTime = Utils.findRequiredViewAsType(source, R.id.tv_forecast_time, "field 'tvForeCastTime'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The two navigation buttons are both bound; the adapter shows one and hides the other
    // depending on whether the row is first.
    target.btNavigation1 = Utils.findRequiredViewAsType(source, R.id.bt_navigation1, "field 'btNavigation1'", Button.class);
    target.btNavigation2 = Utils.findRequiredViewAsType(source, R.id.bt_navigation2, "field 'btNavigation2'", Button.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    // llUpload is looked up as a LinearLayout, so the view with id ll_upload must be one.
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // vL is bound as a plain View with no cast, so any view type with id v_l is accepted.
    target.vL = Utils.findRequiredView(source, R.id.v_l, "field 'vL'");
    target.pDV = Utils.findRequiredViewAsType(source, R.id.pdv, "field 'pDV'", PointDividerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplenishAdapter.OtherViewHolder target = this.target;
    // Guards against a second unbind; the exception marks that the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliverName = null;
    target.tvStockName = null;
    target.tvForeCastTime = null;
    target.tvStock = null;
    target.tvPlanTime = null;
    target.tvDeliverTime = null;
    target.tvDistance = null;
    target.tvNum = null;
    target.tvAddress = null;
    target.btNavigation1 = null;
    target.btNavigation2 = null;
    target.tvUpload = null;
    target.llUpload = null;
    target.tvState = null;
    target.vL = null;
    target.pDV = null;
  }
}
