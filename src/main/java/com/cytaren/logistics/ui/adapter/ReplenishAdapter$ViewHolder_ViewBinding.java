/*
 * Binds the eleven view fields of ReplenishAdapter.ViewHolder, used for rows whose status falls
 * outside the delivered and in-progress ranges. The constructor fills each field from the row view
 * by id. unbind nulls the same fields after dropping its hold on the holder, and only one unbind
 * is allowed.
 */
package com.cytaren.logistics.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;
import com.cytaren.logistics.widget.PointDividerView;

public class ReplenishAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; cleared first in unbind so a repeat call is caught.
   */
  private ReplenishAdapter.ViewHolder target;

  @UiThread
  public ReplenishAdapter$ViewHolder_ViewBinding(ReplenishAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in the exception row layout and the view to match the
    // given class, or construction fails naming the field.
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvForecastTime = Utils.findRequiredViewAsType(source, R.id.tv_forecast_time, "field 'tvForecastTime'", TextView.class);
    // tvContactName is taken from the view with id tv_plan_time; the adapter writes a fixed
    // "00:00" into it.
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvContactName'", TextView.class);
    target.tvDeliverName = Utils.findRequiredViewAsType(source, R.id.tv_deliver_name, "field 'tvDeliverName'", TextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDelivered = Utils.findRequiredViewAsType(source, R.id.tv_delivered, "field 'tvDelivered'", TextView.class);
    // The divider field here is named pdv in lower case, unlike the other two holder types.
    target.pdv = Utils.findRequiredViewAsType(source, R.id.pdv, "field 'pdv'", PointDividerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplenishAdapter.ViewHolder target = this.target;
    // Once target has been cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStockName = null;
    target.tvStock = null;
    target.tvForecastTime = null;
    target.tvContactName = null;
    target.tvDeliverName = null;
    target.tvDeliverTime = null;
    target.tvDistance = null;
    target.tvNum = null;
    target.tvAddress = null;
    target.tvDelivered = null;
    target.pdv = null;
  }
}
