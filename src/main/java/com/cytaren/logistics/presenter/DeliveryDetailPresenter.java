/*
 * Shows a read-only detail view of a distribution order. showDistributionInfo sets the titles,
 * reads the order id and device count from the launching intent, and requests the order's product
 * lines from the same confirmDeliverList endpoint that the confirmation screen uses. When the
 * response arrives, bindDataInfo adds up the actual quantities, fills in the totals and order id,
 * and attaches a list adapter for the lines.
 */
package com.cytaren.logistics.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.entity.DeliveryDetailInfoBean;
import com.cytaren.logistics.manager.ContactRequest;
import com.cytaren.logistics.net.RxJavaUtils;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.adapter.DeliveryDetailAdapter;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.DeliveryDetailView;

import java.util.HashMap;
import java.util.List;

/**
 * 项目名称：logistics
 * 项目包名：com.cytaren.logistics.presenter
 * 描述：配送单详情页面p层
 */
public class DeliveryDetailPresenter extends BasePresenter {

    private DeliveryDetailView mDeliveryDetailView;
    private Activity mActivity;

    public DeliveryDetailPresenter(Activity activity, DeliveryDetailView deliveryDetailView) {
        this.mActivity = activity;
        this.mDeliveryDetailView = deliveryDetailView;
        attachView(deliveryDetailView);
    }

    /**
     * Both fields come from intent extras set by the screen that opened this one.
     */
    private String distributionOrderId; //配送单号
    private String deviceNumber;//设备量

    //获取配送单详情
    public void showDistributionInfo() {
        checkViewAttach();
        Intent intent = mActivity.getIntent();
        mDeliveryDetailView.tvToolbarTitle().setText("配送单详情");
        mDeliveryDetailView.tvName().setText("配送商品信息");
        deviceNumber = intent.getStringExtra("deviceNumber");
        distributionOrderId = intent.getStringExtra("distributionOrderId");
        // Must come after the fields above are read, because the request and the later display use
        // them.
        getDeliveryProductsDetail();
    }

    //获取配送商品详情
    private void getDeliveryProductsDetail() {
        HashMap<String, String> params = new HashMap<>();
        // Only the order id is sent.
        params.put("distributionOrderId", distributionOrderId);
        RxJavaUtils rxObserver = new RxJavaUtils(mActivity);
        rxObserver.setOnRequestNetwork(new RxJavaUtils.OnRequestNetwork() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onInvalid(String error) {
                ToastUtils.ToastMessage(error);
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                mActivity.startActivity(intent);
            }

            @Override
            public void onError(String error) {
                ToastUtils.ToastMessage(error);
            }

            @Override
            public void onNext(BaseResponse response) {
                bindDataInfo(response);
            }
        });
        rxObserver.requestNetwork(getApiService().confirmDeliverList(ContactRequest.getInstance().getRequest(params)));
    }

    //绑定数据
    private void bindDataInfo(BaseResponse baseEntity) {
        // Parses the response data into one DeliveryDetailInfoBean per product line.
        List<DeliveryDetailInfoBean> confirmationInfoList = JSON.parseArray(baseEntity.data, DeliveryDetailInfoBean.class);
        int size = confirmationInfoList.size();
        int num = 0;
        //遍历并赋值加和
        for (int i = 0; i < size; i++) {
            DeliveryDetailInfoBean deliveryDetailInfoBean = confirmationInfoList.get(i);
            // Adds up the actual quantities, not the planned ones; for example, lines of 4 and 6
            // show "10份".
            num += deliveryDetailInfoBean.actualQuantity;
        }
        mDeliveryDetailView.tvReplenishNum().setText(num + "份");
        // deviceNumber is shown as the raw intent extra with "个" added.
        mDeliveryDetailView.tvEquipmentNum().setText(deviceNumber + "个");
        mDeliveryDetailView.tvDeliverNum().setText(distributionOrderId);
        mDeliveryDetailView.rvForward().setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets the parsed list as it is; the list is not sorted or filtered.
        deliveryDetailAdapter = new DeliveryDetailAdapter(confirmationInfoList);
        mDeliveryDetailView.rvForward().setAdapter(deliveryDetailAdapter);
    }

    private DeliveryDetailAdapter deliveryDetailAdapter;

}
