/*
 * Binds the ten view fields of DetailsOfReplenishmentActivity by id when ButterKnife.bind is
 * called on it, and resets them to null in unbind. There are no click listeners here, so unbinding
 * only clears fields. A missing view, or a view of another type, makes the constructor throw with
 * the field name in the message.
 */
package com.cytaren.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class DetailsOfReplenishmentActivity_ViewBinding implements Unbinder {
  private DetailsOfReplenishmentActivity target;

  @UiThread
  public DetailsOfReplenishmentActivity_ViewBinding(DetailsOfReplenishmentActivity target) {
    // The decor view is the root of the whole window, so ids from both the content layout and the
    // toolbar are reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsOfReplenishmentActivity_ViewBinding(DetailsOfReplenishmentActivity target,
      View source) {
    this.target = target;

    // Unlike DetailsOfReplenishedActivity_ViewBinding, this binding looks up no
    // ll_plan_replenishment, so it does not require that view.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
    target.tvMachineNum = Utils.findRequiredViewAsType(source, R.id.tv_machine_num, "field 'tvMachineNum'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvSpId = Utils.findRequiredViewAsType(source, R.id.tv_sp_id, "field 'tvSpId'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.rvAfter = Utils.findRequiredViewAsType(source, R.id.rv_after, "field 'rvAfter'", RecyclerView.class);
    target.rvForward = Utils.findRequiredViewAsType(source, R.id.rv_forward, "field 'rvForward'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsOfReplenishmentActivity target = this.target;
    // unbind may be called only once. After the first call target is null, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvMachineName = null;
    target.tvMachineNum = null;
    target.tvContactName = null;
    target.tvSpId = null;
    target.tvQuantity = null;
    target.rvAfter = null;
    target.rvForward = null;
    target.llBottom = null;
  }
}
