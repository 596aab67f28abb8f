/*
 * Drives the exception-handling screen for a replenishment order. displayButtonText reads the
 * launching Intent's flags to label the reopen button and stores the order ids. changeStatus then
 * posts a status change and, only when the server answers code 1, calls solveException, which
 * queries the open status and moves on to ScavengingActivity. Both requests send the stored
 * supplementOrderId, so displayButtonText must run before changeStatus. An invalid response in
 * either request shows the message and opens LoginActivity.
 */
package com.cytaren.logistics.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.alibaba.fastjson.JSON;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.entity.OpenStatusBean;
import com.cytaren.logistics.manager.ContactRequest;
import com.cytaren.logistics.net.RxJavaUtils;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.activity.ScavengingActivity;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.ExceptionHandlingView;

import java.util.HashMap;
import java.util.Map;

public class ExceptionHandlingPresenter extends BasePresenter {
    private Activity mActivity;
    private ExceptionHandlingView mExceptionView;
    /**
     * Flags of the launching Intent. A value of 0 selects the reopen label and colour; any other
     * value selects the continue-replenishing label.
     */
    private int flags;//判断标识
    private String distributionOrderId;//配送单号
    private String supplementOrderId;//厂商补货订单号
    private String machineId;//售货机编号

    public ExceptionHandlingPresenter(Activity mActivity, ExceptionHandlingView exceptionView) {
        this.mActivity = mActivity;
        this.mExceptionView = exceptionView;
        attachView(exceptionView);
    }

    /**
     * 判断按钮上显示的文字
     */
    public void displayButtonText() {
        Intent intent = mActivity.getIntent();
        flags = intent.getFlags();
        if (flags == 0) {
            mExceptionView.twiceOpenStore().setText("重新开仓");
            // The colour is fully opaque, given as alpha, red, green and blue components; the else
            // branch uses an opaque grey with all three channels at 51.
            mExceptionView.twiceOpenStore().setTextColor(Color.argb(255, 255, 108, 88));
        } else {
            mExceptionView.twiceOpenStore().setText("后仓继续补货");
            mExceptionView.twiceOpenStore().setTextColor(Color.argb(255, 51, 51, 51));
        }
        //厂商补货获取的数据
        distributionOrderId = intent.getStringExtra("distributionOrderId");//配送单号
        supplementOrderId = intent.getStringExtra("supplementOrderId");//厂商补货订单号
        machineId = intent.getStringExtra("machineId");//售货机编号
    }

    /**
     * 厂商补货网络请求
     */
    private void solveException() {
        // Reached only from the code-1 path of changeStatus, so the status change has already been
        // accepted when the open status is requested.
        Map<String, String> map = new HashMap<>();
        map.put("supplementOrderId", supplementOrderId);
        RxJavaUtils rxJavaUtils = new RxJavaUtils(mActivity);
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
            public void onNext(BaseResponse baseResponse) {
                OpenStatusBean openStatusBean = JSON.parseObject(baseResponse.data, OpenStatusBean.class);
                // When the data does not parse into a bean, the server message is shown and the
                // user stays on this screen.
                if (openStatusBean == null) {
                    ToastUtils.ToastMessage(baseResponse.message);
                    return;
                }
                int supplementStatus = openStatusBean.supplementStatus;
                Intent intent = new Intent(UIUtils.getContext(), ScavengingActivity.class);
                // Adding 0 sets no bits, so the new Intent's flags stay 0.
                intent.addFlags(0);
                intent.putExtra("supplementStatus", supplementStatus + "");
                intent.putExtra("distributionOrderId", distributionOrderId);//配送单号
                // Concatenating with an empty string turns a null id into the text "null" rather
                // than leaving the extra absent; distributionOrderId is passed as it is.
                intent.putExtra("supplementOrderId", supplementOrderId + "");//厂商补货订单号
                intent.putExtra("machineId", machineId + "");//售货机编号
                mActivity.startActivity(intent);
                // This screen is finished, so going back from the scan screen skips it.
                mActivity.finish();
            }

            @Override
            public void onInvalid(String e) {
                ToastUtils.ToastMessage(e);
                // Opens the login screen without finishing this one.
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                mActivity.startActivity(intent);
            }
        });
        rxJavaUtils.requestNetwork(getApiService().openStatus(ContactRequest.getInstance().getRequest(map)));
    }

    /**
     * 改变补货状态网络请求
     */
    public void changeStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("supplementOrderId", supplementOrderId);
        // The listener has to be set on RxJavaUtils before requestNetwork so that the callbacks of
        // this request reach it.
        RxJavaUtils rxJavaUtils = new RxJavaUtils(mActivity);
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
            public void onNext(BaseResponse baseResponse) {
                // Only an accepted change (code 1) goes on to the follow-up request.
                if (baseResponse.code == 1) {
                    solveException();
                } else {
                    // Any other code shows the server message and ends the chain here.
                    ToastUtils.ToastMessage(baseResponse.message);
                }
            }

            @Override
            public void onInvalid(String e) {
                ToastUtils.ToastMessage(e);
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                mActivity.startActivity(intent);
            }
        });
        rxJavaUtils.requestNetwork(getApiService().exceptionChangeStatus(ContactRequest.getInstance().getRequest(map)));
    }


}
