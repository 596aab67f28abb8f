/*
 * Handles the login screen. login posts the phone number and password, stores the returned token
 * and employee fields in preferences, and replaces this screen with UserActivity. hidePassWord
 * switches the password field between plain and masked text on each call, tracked by isHide.
 * toSelection fills in the phone field, moves the carets to the end and clears the hint text when
 * either field gains focus. singlePointLogin is a second request that saves the new token in a
 * local database User row keyed by the phone number.
 */
package com.cytaren.logistics.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.db.GreenDaoUtils;
import com.cytaren.logistics.entity.Employee;
import com.cytaren.logistics.entity.SinglePointBean;
import com.cytaren.logistics.entity.User;
import com.cytaren.logistics.manager.ContactRequest;
import com.cytaren.logistics.net.RxJavaUtils;
import com.cytaren.logistics.ui.activity.UserActivity;
import com.cytaren.logistics.utils.SPUtils;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.LoginView;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter {
    private LoginView mLoginView;
    private Activity context;
    /**
     * True while the password is masked; every hidePassWord call flips it.
     */
    private boolean isHide = true;//用来选择明文还是暗文显示

    public LoginPresenter(Activity context, LoginView loginView) {
        this.context = context;
        this.mLoginView = loginView;
        attachView(loginView);
    }

    /**
     * 登录
     *
     * @param phoneNum 手机号码
     * @param passWord 密码
     */
    public void login(final String phoneNum, final String passWord) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Mb", phoneNum);
        map.put("passWord", passWord);
        RxJavaUtils rxJavaUtils = new RxJavaUtils(context);
        rxJavaUtils.setOnRequestNetwork(new RxJavaUtils.OnRequestNetwork() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(String e) {
                ToastUtils.ToastMessage(e);
            }

            @Override
            public void onInvalid(String t) {
                // An invalid response only shows the message, and the user stays on the login
                // screen.
                ToastUtils.ToastMessage(t);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The phone number is saved first, before the response body is parsed.
                SPUtils.saveString(UIUtils.getContext(), "phoneNum", phoneNum);
                Employee employee = JSON.parseObject(baseResponse.data, Employee.class);
                SPUtils.saveString(UIUtils.getContext(), "token", employee.token);
                // HistoryPresenter later reads "employeeId" from these same preferences.
                // Concatenating with an empty string turns a null field into the text "null".
                SPUtils.saveString(UIUtils.getContext(), "employeeId", employee.employeeId + "");
                SPUtils.saveString(UIUtils.getContext(), "employeeName", employee.employeeName + "");
                Intent intent = new Intent(UIUtils.getContext(), UserActivity.class);
                context.startActivity(intent);
                // Finishing the login screen keeps back navigation from returning to it.
                context.finish();
            }
        });
        rxJavaUtils.requestNetwork(getApiService().login(ContactRequest.getInstance().getRequest(map)));
    }

    /**
     * 隐藏密码
     */
    public void hidePassWord() {
        if (isHide) {
            // Shows the password as plain text; the else branch masks it again.
            mLoginView.etPassword().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mLoginView.ivHide().setImageResource(R.drawable.open);//修改小眼睛资源
            // Changing the transformation method resets the text, so the caret is put back at the
            // end.
            mLoginView.etPassword().setSelection(mLoginView.etPassword().getText().toString().length());//将光标放到文字最后
            isHide = !isHide;//改变标识位状态
        } else {
            mLoginView.etPassword().setTransformationMethod(PasswordTransformationMethod.getInstance());
            mLoginView.ivHide().setImageResource(R.drawable.close_normal);//修改小眼睛资源
            mLoginView.etPassword().setSelection(mLoginView.etPassword().getText().toString().length());//将光标放到文字最后
            isHide = !isHide;//改变标识位状态
        }
    }

    /**
     * 填入手机号码，将光标放到文字最后，并在获得焦点时清空提示文字
     * @param phoneNum 手机号码
     */
    public void toSelection(String phoneNum) {
        // A null number leaves whatever the field already holds.
        if (phoneNum != null) {
            mLoginView.etPhoneNum().setText(phoneNum);
        }
        mLoginView.etPhoneNum().setSelection(mLoginView.etPhoneNum().getText().toString().length());//将光标放到文字最后
        mLoginView.etPassword().setSelection(mLoginView.etPassword().getText().toString().length());//将光标放到文字最后

        mLoginView.etPhoneNum().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Gaining focus on either field clears the tvSuppose text.
                    mLoginView.tvSuppose().setText("");
                }
            }
        });
        mLoginView.etPassword().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mLoginView.tvSuppose().setText("");
                }
            }
        });
        mLoginView.btLogin().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Once the button loses focus it stops taking focus on touch, so a later tap
                    // acts as a click instead of first moving focus.
                    mLoginView.btLogin().setFocusableInTouchMode(false);
                }
            }
        });
    }

    /**
     * 单点登录请求
     */
    private void singlePointLogin(final String phoneNum, final String encodePassWord, final Employee employee) {
        // Long.parseLong throws NumberFormatException unless the phone number is a plain integer,
        // so the number must be numeric.
        User userInfo = GreenDaoUtils.getUserDao().load(Long.parseLong(phoneNum));
        if (userInfo != null) {
            userInfo.getToken();
        }
        Map<String, String> map = new HashMap<>();
        map.put("mB", phoneNum);
        map.put("tokens", "");
        // Sends this device's JPush registration id with the request.
        map.put("registrationId", JPushInterface.getRegistrationID(context));
        RxJavaUtils rxJavaUtils = new RxJavaUtils(context);
        rxJavaUtils.setOnRequestNetwork(new RxJavaUtils.OnRequestNetwork() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(String e) {
                ToastUtils.ToastMessage(e);
            }

            @Override
            public void onInvalid(String t) {
                ToastUtils.ToastMessage(t);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Only code 1 goes on; any other code leaves the user here with no message.
                if (baseResponse.code == 1) {
                    SinglePointBean singlePointBean = JSON.parseObject(baseResponse.data, SinglePointBean.class);
                    //将Token写入到本地数据库
                    User user = new User(Long.parseLong(phoneNum), singlePointBean.token, encodePassWord);
                    // The row is keyed by the numeric phone number, the same key load uses above,
                    // so insertOrReplace overwrites an earlier row for that phone.
                    GreenDaoUtils.getUserDao().insertOrReplace(user);
                    //跳转到主页面
                    Intent intent = new Intent(UIUtils.getContext(), UserActivity.class);
                    context.startActivity(intent);
                    context.finish();
                    // finish only schedules the activity's end, so these preference writes still
                    // run after it.
                    SPUtils.saveBoolean(UIUtils.getContext(), "isLogin", true);
                    SPUtils.saveString(UIUtils.getContext(), "employeeId", employee.employeeId + "");
                    SPUtils.saveString(UIUtils.getContext(), "employeeName", employee.employeeName + "");
                }
            }
        });
        rxJavaUtils.requestNetwork(getApiService().singlePointLogin(ContactRequest.getInstance().getRequest(map)));
    }
}
