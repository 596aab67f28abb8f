/*
 * Loads a distribution order's product lines from the server, shows their planned total, device
 * count and order id in a list, and confirms the order by sending back per-product exception
 * quantities. showDistributionInfo must run first: it reads the order id, device count and login
 * details from the launching intent, and also a JSON list of exception goods when the intent's
 * flags equal 1, then starts the load. The response handler copies those exception counts onto
 * matching lines, collects the staple items for the exception-report screen, and stores the
 * adapter that confirmCompletion later reads to build its request.
 */
package com.cytaren.logistics.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.entity.ConfirmDetailInfoListBean;
import com.cytaren.logistics.entity.ConfirmParamsBean;
import com.cytaren.logistics.entity.ExceptionGoods;
import com.cytaren.logistics.manager.ContactRequest;
import com.cytaren.logistics.net.RxJavaUtils;
import com.cytaren.logistics.ui.activity.ExceptionGoodsReportActivity;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.activity.UserActivity;
import com.cytaren.logistics.ui.adapter.ConfirmOrderAdapter;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.ConfirmationOderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 项目名称：logistics
 * 项目包名：com.cytaren.logistics.presenter
 * 描述：确认配送单页面p层
 */
public class ConfirmationOrderPresenter extends BasePresenter {

    private ConfirmationOderView mConfirmationOderView;
    private Activity mActivity;

    public ConfirmationOrderPresenter(Activity activity, ConfirmationOderView confirmationOderView) {
        this.mActivity = activity;
        this.mConfirmationOderView = confirmationOderView;
        attachView(confirmationOderView);
    }

    private String distributionOrderId;
    /**
     * Copied from the launching intent's flags; only the value 1 makes this presenter parse
     * exception goods and apply them.
     */
    private int flags; //跳转界面的的状态值
    private String deviceNumber; //设备量
    /**
     * Set only when flags is 1, and read in bindDataInfo only under that same condition.
     */
    private List<ExceptionGoods> exceptionGoodsList; //异常商品信息
    private String passWord;//登录密码
    private String phoneNum;//用户名
    /**
     * Staple lines (isStaple == 1) from the latest load, sent on as JSON by toExceptionGoods; it
     * stays empty until a load succeeds.
     */
    private List<ConfirmDetailInfoListBean> mainFoodList;

    //获取配送单信息
    public void showDistributionInfo() {
        checkViewAttach();
        Intent intent = mActivity.getIntent();
        mConfirmationOderView.tvToolbarTitle().setText("确认配送单");
        mConfirmationOderView.tvName().setText("补货信息");
        flags = intent.getFlags();
        if (flags == 1) {
            //解析异常商品信息
            TypeReference<List<ExceptionGoods>> typeReference = new TypeReference<List<ExceptionGoods>>() {
            };
            // Turns the JSON array passed by the previous screen into ExceptionGoods objects.
            exceptionGoodsList = JSON.parseObject(intent.getStringExtra("exceptionGoodsList"), typeReference);
        }
        deviceNumber = intent.getStringExtra("deviceNumber");
        distributionOrderId = intent.getStringExtra("distributionOrderId");
        passWord = intent.getStringExtra("passWord");
        // The user name travels under the extra key "Mb"; toExceptionGoods, toUser and the
        // completion handler pass it on under the same key.
        phoneNum = intent.getStringExtra("Mb");
        // Reset before every load, because bindDataInfo only adds to it.
        mainFoodList = new ArrayList<>();
        confirmOrderInfo();
    }

    //确认配送单
    private void confirmOrderInfo() {
        // The request carries only the order id, wrapped by ContactRequest.getRequest before it
        // reaches confirmDeliverList.
        HashMap<String, String> params = new HashMap<>();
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
        // If parsing gives null, the response message is shown and the screen is left unfilled.
        List<ConfirmDetailInfoListBean> confirmationInfoList = JSON.parseArray(baseEntity.data, ConfirmDetailInfoListBean.class);
        if (confirmationInfoList == null) {
            ToastUtils.ToastMessage(baseEntity.message);
            return;
        }
        int size = confirmationInfoList.size();
        if (flags == 1) {
            //查看是否是异常商品回调，需要对数据进行修改
            for (int i = 0; i < exceptionGoodsList.size(); i++) {
                ExceptionGoods exceptionGoods = exceptionGoodsList.get(i);
                for (int j = 0; j < size; j++) {
                    ConfirmDetailInfoListBean confirmDetailInfoListBean = confirmationInfoList.get(j);
                    if (exceptionGoods.productGlobalId == confirmDetailInfoListBean.productGlobalId) {
                        confirmDetailInfoListBean.exceptionQuantity = exceptionGoods.exceptionNum;
                    }
                }
            }
        }
        int num = 0;
        //遍历并赋值加和
        for (int i = 0; i < size; i++) {
            ConfirmDetailInfoListBean confirmDetailInfoListBean = confirmationInfoList.get(i);
            // Example: lines planning 3 and 5 portions give num 8, shown as "8份"; every line
            // counts toward the sum, staple or not.
            num += confirmDetailInfoListBean.planQuantity;
            if (confirmDetailInfoListBean.isStaple == 1) {
                mainFoodList.add(confirmDetailInfoListBean);
            }
        }
        mConfirmationOderView.tvReplenishNum().setText(num + "份");
        mConfirmationOderView.tvEquipmentNum().setText(deviceNumber + "个");
        mConfirmationOderView.tvDeliverNum().setText(distributionOrderId);
        mConfirmationOderView.rvForward().setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
        // Kept in a field because getParams reads its id and exception lists, so confirmCompletion
        // sends nothing until a load has completed.
        confirmOrderAdapter = new ConfirmOrderAdapter(confirmationInfoList);
        mConfirmationOderView.rvForward().setAdapter(confirmOrderAdapter);
    }

    private ConfirmOrderAdapter confirmOrderAdapter;

    //确认配送单完成
    public void confirmCompletion() {
        // Stops a confirm tap that comes before bindDataInfo has set the adapter, which getParams
        // reads.
        if (confirmOrderAdapter == null) {
            ToastUtils.ToastMessage("配送单未加载，请稍后重试");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("distributionOrderId", distributionOrderId);
        // quantityGather is a JSON string built from the adapter's current exception quantities.
        params.put("quantityGather", getParams());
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
                Intent intent = new Intent(UIUtils.getContext(), UserActivity.class);
                intent.putExtra("passWord",passWord);
                intent.putExtra("Mb",phoneNum);
                mActivity.startActivity(intent);
                mActivity.finish();
            }
        });
        rxObserver.requestNetwork(getApiService().confirmComplete(ContactRequest.getInstance().getRequest(params)));
    }

    //标注异常商品
    public void toExceptionGoods() {
        // Gives the staple lines, device count, order id and login details to the exception-report
        // screen.
        Intent intent = new Intent(UIUtils.getContext(), ExceptionGoodsReportActivity.class);
        intent.addFlags(0);
        intent.putExtra("MainFood",JSON.toJSONString(mainFoodList));//主食单品信息
        intent.putExtra("deviceNumber", deviceNumber);
        intent.putExtra("distributionOrderId",distributionOrderId);
        intent.putExtra("passWord",passWord);
        intent.putExtra("Mb",phoneNum);
        mActivity.startActivity(intent);
    }
    //返回用户界面
    public void toUser(){
        Intent intent = new Intent(UIUtils.getContext(), UserActivity.class);
        intent.putExtra("Mb",phoneNum);
        intent.putExtra("passWord",passWord);
        mActivity.startActivity(intent);
        mActivity.finish();
        // Runs right after startActivity and finish, so the slide animation replaces the default
        // transition.
        mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.out);
    }

    //构建请求参数
    private List<ConfirmParamsBean> confirmParamsBeanList;

    /**
     * Pairs the adapter's productIdList and exceptionList by index, so exceptionList must have at
     * least as many entries. Example: ids [A, B] with exceptions [0, 2] give two ConfirmParamsBean
     * objects, A with 0 and B with 2, turned into one JSON array. The list field is rebuilt on
     * each call.
     */
    private String getParams() {
        confirmParamsBeanList = new ArrayList<>();
        for (int i = 0; i < confirmOrderAdapter.productIdList.size(); i++) {
            ConfirmParamsBean confirmParamsBean = new ConfirmParamsBean();
            confirmParamsBean.productGlobalId = confirmOrderAdapter.productIdList.get(i);
            confirmParamsBean.exceptionQuantity = confirmOrderAdapter.exceptionList.get(i);
            confirmParamsBeanList.add(confirmParamsBean);
        }
        String confirmParams = JSON.toJSONString(confirmParamsBeanList);
        return confirmParams;
    }
}
