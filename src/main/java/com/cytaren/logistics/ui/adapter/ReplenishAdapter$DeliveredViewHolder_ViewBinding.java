/*
 * Fills the view fields of a ReplenishAdapter.DeliveredViewHolder from the row view it is built
 * with, and clears them again in unbind. The constructor looks up one view per field by resource
 * id, and unbind releases the holder and nulls the same fields. It can unbind only once.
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

public class ReplenishAdapter$DeliveredViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null at the start of unbind, which is how a second
   * unbind call is detected.
   */
  private ReplenishAdapter.DeliveredViewHolder target;

  @UiThread
  public ReplenishAdapter$DeliveredViewHolder_ViewBinding(ReplenishAdapter.DeliveredViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view by id and casts to the given class; the quoted text
    // names the field in the error raised when the view is absent or of another type.
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvForecastTime = Utils.findRequiredViewAsType(source, R.id.tv_forecast_time, "field 'tvForecastTime'", TextView.class);
    // The field tvCompanyName is filled from the view with id tv_contact_name, matching the
    // @BindView on the holder.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvCompanyName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDelivered = Utils.findRequiredViewAsType(source, R.id.tv_delivered, "field 'tvDelivered'", TextView.class);
    target.pDV = Utils.findRequiredViewAsType(source, R.id.pdv, "field 'pDV'", PointDividerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplenishAdapter.DeliveredViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStockName = null;
    target.tvStock = null;
    target.tvForecastTime = null;
    target.tvCompanyName = null;
    target.tvNum = null;
    target.tvAddress = null;
    target.tvDelivered = null;
    target.pDV = null;
  }
}
