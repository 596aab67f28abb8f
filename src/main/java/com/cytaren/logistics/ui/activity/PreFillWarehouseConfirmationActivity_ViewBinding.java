/*
 * Binds PreFillWarehouseConfirmationActivity's view fields by id from a root view, including
 * llBottom and the confirm button, and sends clicks on the exception and confirm buttons to its
 * onViewClicked. The one-argument constructor searches the window's decor view, so it runs only
 * after the layout is set. unbind nulls every bound field and detaches both listeners, and a
 * second unbind throws. Every id used here must exist in the layout the activity inflates, or
 * binding fails at once.
 */
package com.cytaren.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class PreFillWarehouseConfirmationActivity_ViewBinding implements Unbinder {
  private PreFillWarehouseConfirmationActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View btExceptionView;

  private View btConfirmView;

  @UiThread
  public PreFillWarehouseConfirmationActivity_ViewBinding(PreFillWarehouseConfirmationActivity target) {
    // The decor view covers the whole window, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreFillWarehouseConfirmationActivity_ViewBinding(final PreFillWarehouseConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
    target.tvMachineNum = Utils.findRequiredViewAsType(source, R.id.tv_machine_num, "field 'tvMachineNum'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvSpId = Utils.findRequiredViewAsType(source, R.id.tv_sp_id, "field 'tvSpId'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.rvForward = Utils.findRequiredViewAsType(source, R.id.rv_forward, "field 'rvForward'", RecyclerView.class);
    // The layout must also contain ll_bottom, which the post-fill binding does not require.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_exception, "method 'onViewClicked'");
    btExceptionView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A single lookup serves both the field and the click. The message names both, so an error
    // shows which bindings depend on the id.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    // Checks that the view is a Button before assigning it, and otherwise throws with the field
    // name.
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreFillWarehouseConfirmationActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding no longer refers to the activity.
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvMachineName = null;
    target.tvMachineNum = null;
    target.tvContactName = null;
    target.tvSpId = null;
    target.tvQuantity = null;
    target.rvForward = null;
    target.llBottom = null;
    // btConfirm is cleared along with the other fields, since it was bound through the click
    // lookup.
    target.btConfirm = null;

    // Removing the listeners stops the views from holding listeners that capture the activity.
    btExceptionView.setOnClickListener(null);
    btExceptionView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
