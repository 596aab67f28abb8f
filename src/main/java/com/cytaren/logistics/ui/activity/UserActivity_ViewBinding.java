/*
 * Connects UserActivity to its layout. The constructor looks up each annotated view in the given
 * root, assigns the ten fields, and routes clicks on ll_exit and lv_dispatch_history to
 * onViewClicked; unbind clears the fields and both listeners. The one-argument form uses the
 * window's decor view as the root, so setContentView must already have run.
 */
package com.cytaren.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;
import com.cytaren.logistics.widget.EasyRefreshLayout;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  private View llExitView;
  private View lvDispatchHistoryView;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // ll_exit is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_exit, "field 'llExit' and method 'onViewClicked'");
    // castView fails with an exception if the view is not a LinearLayout.
    target.llExit = Utils.castView(view, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
    llExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // has the wrong type, so the layout and the fields must stay in step.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_num, "field 'tvJobNum'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.rvDispatch = Utils.findRequiredViewAsType(source, R.id.rv_dispatch, "field 'rvDispatch'", RecyclerView.class);
    target.ivH = Utils.findRequiredViewAsType(source, R.id.iv_h, "field 'ivH'", ImageView.class);
    target.llH = Utils.findRequiredViewAsType(source, R.id.ll_h, "field 'llH'", LinearLayout.class);
    target.rlNoDispatch = Utils.findRequiredViewAsType(source, R.id.rl_no_dispatch, "field 'rlNoDispatch'", RelativeLayout.class);
    target.swMine = Utils.findRequiredViewAsType(source, R.id.sw_mine, "field 'swMine'", EasyRefreshLayout.class);
    target.tvDispatch = Utils.findRequiredViewAsType(source, R.id.tv_dispatch, "field 'tvDispatch'", TextView.class);
    // lv_dispatch_history has no field, so only the view is kept, for its listener.
    view = Utils.findRequiredView(source, R.id.lv_dispatch_history, "method 'onViewClicked'");
    lvDispatchHistoryView = view;
    // Debounced like the exit click, so a fast repeat tap runs onViewClicked once.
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
    UserActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llExit = null;
    target.tvUserName = null;
    target.tvJobNum = null;
    target.tvPhoneNum = null;
    target.rvDispatch = null;
    target.ivH = null;
    target.llH = null;
    target.rlNoDispatch = null;
    target.swMine = null;
    target.tvDispatch = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity.
    llExitView.setOnClickListener(null);
    llExitView = null;
    lvDispatchHistoryView.setOnClickListener(null);
    lvDispatchHistoryView = null;
  }
}
