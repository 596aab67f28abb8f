/*
 * Fills the @BindView fields of DetailsOfReplenishedActivity when ButterKnife.bind(activity) is
 * called, and clears them again in unbind. Each field is looked up by id under a root view and
 * cast to its declared type. A missing id or a view of the wrong type stops binding with an
 * exception that names the field.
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

public class DetailsOfReplenishedActivity_ViewBinding implements Unbinder {
  private DetailsOfReplenishedActivity target;

  @UiThread
  public DetailsOfReplenishedActivity_ViewBinding(DetailsOfReplenishedActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content view,
    // including the toolbar, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsOfReplenishedActivity_ViewBinding(DetailsOfReplenishedActivity target, View source) {
    this.target = target;

    // The string argument only labels the field in the error raised when the id is absent or the
    // view has another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
    target.tvMachineNum = Utils.findRequiredViewAsType(source, R.id.tv_machine_num, "field 'tvMachineNum'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvSpId = Utils.findRequiredViewAsType(source, R.id.tv_sp_id, "field 'tvSpId'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.llPlanReplenishment = Utils.findRequiredViewAsType(source, R.id.ll_plan_replenishment, "field 'llPlanReplenishment'", LinearLayout.class);
    target.rvForward = Utils.findRequiredViewAsType(source, R.id.rv_forward, "field 'rvForward'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rvAfter = Utils.findRequiredViewAsType(source, R.id.rv_after, "field 'rvAfter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsOfReplenishedActivity target = this.target;
    // A second unbind finds no target left, so it fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer holds the activity. The
    // fields below are then reset, so the activity stops holding its views.
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvMachineName = null;
    target.tvMachineNum = null;
    target.tvContactName = null;
    target.tvSpId = null;
    target.tvQuantity = null;
    target.llPlanReplenishment = null;
    target.rvForward = null;
    target.llBottom = null;
    target.rvAfter = null;
  }
}
