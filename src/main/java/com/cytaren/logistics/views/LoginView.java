/*
 * Exposes the login form widgets: phone number and password EditTexts, a tvSuppose TextView, an
 * ivHide ImageView and the login Button.
 */
package com.cytaren.logistics.views;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytaren.logistics.base.BaseView;

public interface LoginView extends BaseView {

    EditText etPhoneNum();

    EditText etPassword();

    TextView tvSuppose();

    ImageView ivHide();

    Button btLogin();

}
