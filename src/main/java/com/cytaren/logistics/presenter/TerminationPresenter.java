/*
 * Sends the termination of a distribution order. termination reads the order id from the
 * activity's intent and the reason typed into the view, posts both in one request, and closes the
 * activity when a response comes back.
 */
package com.cytaren.logistics.presenter;

import android.app.Activity;
import android.content.Intent;

import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.manager.ContactRequest;
import com.cytaren.logistics.net.RxJavaUtils;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.TerminationView;

import java.util.HashMap;

public class TerminationPresenter extends BasePresenter {

    private Activity activity;
    private TerminationView mTerminationView;

    public TerminationPresenter(Activity activity, TerminationView terminationView) {
        this.activity = activity;
        this.mTerminationView = terminationView;

        attachView(mTerminationView);
    }

    public void termination() {
         // If the extra is missing, the HashMap accepts null and the request carries a null order
         // id.
         String distributionOrderId = activity.getIntent().getStringExtra("distributionOrderId");
         // The reason is sent exactly as typed, including an empty string. Nothing here checks its
         // length.
         String remark = mTerminationView.etTerminationReason().getText().toString();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("distributionOrderId", distributionOrderId);
        paramsMap.put("remark", remark);
        RxJavaUtils requestNetwork = new RxJavaUtils(activity);
        requestNetwork.setOnRequestNetwork(new RxJavaUtils.OnRequestNetwork() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onInvalid(String msg) {
                ToastUtils.ToastMessage(msg);
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                // On error the activity stays open, so the user can retry with the same text.
                ToastUtils.ToastMessage(msg);
            }

            @Override
            public void onNext(BaseResponse data) {
                // Any response that reaches onNext finishes the activity. Its code is not checked,
                // unlike logout in UserPresenter.
                activity.finish();
            }
        });
        requestNetwork.requestNetwork(getApiService().termination(ContactRequest.getInstance().getRequest(paramsMap)));

    }
}
