/*
 * Sign-in screen that checks a phone number and password locally and hands the login itself to
 * LoginPresenter. initView inflates and binds the layout. initData then reads the stored phone
 * number and password hash and gives the phone number to the presenter. The presenter works on the
 * screen through the LoginView getters below. Clicks and the back key are handled here, and the
 * presenter is detached in onDestroy, so initData must have run before any click.
 */
package com.cytaren.logistics.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.presenter.LoginPresenter;
import com.cytaren.logistics.utils.CheckFormat;
import com.cytaren.logistics.utils.MD5Utils;
import com.cytaren.logistics.utils.SPUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.LoginView;
import com.cytaren.logistics.widget.MyToast;

public class LoginActivity extends BaseActivity implements LoginView{

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_hide)
    ImageView ivHide;
    @BindView(R.id.ll_hide)
    LinearLayout llHide;
    @BindView(R.id.tv_suppose)
    TextView tvSuppose;
    @BindView(R.id.bt_login)
    Button btLogin;
    
    private String phoneNum;
    private LoginPresenter loginPresenter;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is zero until the
     * first press.
     */
    private long firstClick;
    /**
     * MD5 hash of the password: loaded from storage at start, then replaced on each login tap even
     * when validation fails afterwards.
     */
    private String encodePassWord;

    @Override
    protected void initView(Bundle savedInstanceState) {
    setStatusBar();
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);
    
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //判断用户用户是否登录过
        encodePassWord = SPUtils.getString(UIUtils.getContext(),"password",null);
        phoneNum = SPUtils.getString(UIUtils.getContext(),"phoneNum",null);
        //去登录
        loginPresenter = new LoginPresenter(this,this);
        // Only the stored phone number is passed on; the stored hash stays in encodePassWord.
        loginPresenter.toSelection(phoneNum);
    }

    @Override
    public EditText etPhoneNum() {
        return etPhoneNum;
    }

    @Override
    public EditText etPassword() {
        return etPassword;
    }

    @Override
    public Button btLogin() {
        return btLogin;
    }

    @Override
    public TextView tvSuppose() {
        return tvSuppose;
    }

    @Override
    public ImageView ivHide() {
        return ivHide;
    }

    @OnClick({R.id.ll_hide, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hide:
                loginPresenter.hidePassWord();
                break;
            case R.id.bt_login:
                // Focus moves to the button first, so getCurrentFocus returns it and its window
                // token can be used to close the soft keyboard.
                btLogin.setFocusable(true);
                btLogin.setFocusableInTouchMode(true);
                btLogin.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager
                        .HIDE_NOT_ALWAYS);

                phoneNum = etPhoneNum.getText().toString();
                String password = etPassword.getText().toString();
                //md5加密
                encodePassWord = MD5Utils.encode(password);
                //发送登录请求
                if (phoneNum == null || phoneNum.equals("")) {
                    tvSuppose.setText("请输入手机号");
                } else if (!CheckFormat.isPhone(phoneNum)) {
                    tvSuppose.setText("请输入合法的手机号");
                } else if (password == null || password.equals("")) {
                    tvSuppose.setText("请输入密码");
                } else {
                    loginPresenter.login(phoneNum, encodePassWord);
                }
                break;
        }
    }

    /**
     * 监听手机返回键--退出处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondClick = System.currentTimeMillis();
            // Two back presses within 2000 ms exit. With firstClick at 0, the first press always
            // shows the toast and stores its time, say 10000. A press at 11500 is 1500 later and
            // exits; a press at 12500 would show the toast again.
            if (secondClick - firstClick > 2000) {
                firstClick = System.currentTimeMillis();
                MyToast.show("再次点击将退出伍饭宝配送端", 2000, 500);
            } else {
                exitLogic();
            }
            // Returning without calling super keeps the default back handling from closing the
            // screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPresenter.detachView();
    }


}
