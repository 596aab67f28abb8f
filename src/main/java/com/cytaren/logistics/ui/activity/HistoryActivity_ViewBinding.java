/*
 * Binds the history screen's views to HistoryActivity fields and clears them again. The
 * one-argument constructor uses the window's decor view as root and passes it to the two-argument
 * one. That constructor looks up seven views by id and assigns them with their types, and unbind
 * nulls the same fields afterwards. The binding must be built after the activity's layout is set,
 * because every lookup is required.
 */
package com.cytaren.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;
import com.cytaren.logistics.widget.EasyRefreshLayout;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, fails at once with an
    // exception naming the field instead of leaving a null.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.llNoHistory = Utils.findRequiredViewAsType(source, R.id.ll_no_history, "field 'llNoHistory'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.easyHistory = Utils.findRequiredViewAsType(source, R.id.easy_history, "field 'easyHistory'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // Clearing twice is rejected, so unbind must be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.rvHistory = null;
    target.llNoHistory = null;
    target.rlTop = null;
    target.rlBottom = null;
    target.easyHistory = null;
  }
}
