/*
 * ButterKnife view binding for the history footer row of UserAdapter. ButterKnife.bind, called in
 * the LookHistoryViewHolder constructor, finds this class by name. The constructor fills the
 * holder's fields from views under the row, and unbind clears them again.
 */
package com.cytaren.logistics.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class UserAdapter$LookHistoryViewHolder_ViewBinding implements Unbinder {
  private UserAdapter.LookHistoryViewHolder target;

  @UiThread
  public UserAdapter$LookHistoryViewHolder_ViewBinding(UserAdapter.LookHistoryViewHolder target,
      View source) {
    this.target = target;

    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.lvDispatchHistory = Utils.findRequiredViewAsType(source, R.id.lv_dispatch_history, "field 'lvDispatchHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.LookHistoryViewHolder target = this.target;
    // Clearing the target on the first call makes a second unbind fail instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrow = null;
    target.lvDispatchHistory = null;
  }
}
