/*
 * Connects the login screen's views and its two clickable views to LoginActivity. The constructor
 * looks up six views by id and assigns them to the activity's fields. It also routes clicks on the
 * hide toggle and the login button to onViewClicked. unbind clears the fields and detaches those
 * listeners. The two clicked views are kept in fields here because unbind needs them to remove the
 * listeners.
 */
package com.cytaren.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View llHideView;

  private View btLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivHide = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    // The view is found untyped first because it is both stored in a field and given a click
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.ll_hide, "field 'llHide' and method 'onViewClicked'");
    target.llHide = Utils.castView(view, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
    llHideView = view;
    // The debouncing listener drops a tap that follows too closely on the previous one, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSuppose = Utils.findRequiredViewAsType(source, R.id.tv_suppose, "field 'tvSuppose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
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
    LoginActivity target = this.target;
    // A second unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.etPassword = null;
    target.ivHide = null;
    target.llHide = null;
    target.tvSuppose = null;
    target.btLogin = null;

    // The listeners are removed so these views no longer call into the released activity.
    llHideView.setOnClickListener(null);
    llHideView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
