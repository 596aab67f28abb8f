/*
 * Connects DeliveryOfGoodsActivity's labels, two lists and bottom layout to views looked up by id
 * under a root view, and routes confirm-button clicks to its onViewClicked. Every lookup is
 * required, so the layout must be set before the constructor runs, and a missing or wrongly typed
 * view raises an error naming the field. unbind clears the fields and the listener and may be
 * called only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class DeliveryOfGoodsActivity_ViewBinding implements Unbinder {
  private DeliveryOfGoodsActivity target;

  /**
   * Kept so unbind can remove the click listener it installs on the confirm button.
   */
  private View btConfirmView;

  @UiThread
  public DeliveryOfGoodsActivity_ViewBinding(DeliveryOfGoodsActivity target) {
    // The decor view is the search root, so the lookups cover the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryOfGoodsActivity_ViewBinding(final DeliveryOfGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text is the field name reported when the id is missing or the view has the wrong
    // type.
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
    // The confirm button is found as a plain View, since only its click matters here.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    btConfirmView = view;
    // The debouncing listener swallows rapid repeated taps, so a double tap triggers the
    // confirmation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no arguments, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryOfGoodsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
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

    // Removing the listener drops the anonymous class that captures the activity, so the button no
    // longer keeps it reachable.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
