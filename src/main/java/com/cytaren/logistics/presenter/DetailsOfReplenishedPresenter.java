/*
 * Shows the details of a replenished order. It reads supplementOrderId from the launching Intent
 * and hides the plan section. It then requests the detail list and splits the items by isStaple
 * into two RecyclerViews, filling the header texts from the items. Unlike the quantity-based
 * screens, no total is computed here.
 */
package com.cytaren.logistics.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.entity.ReplenishedDetailBean;
import com.cytaren.logistics.manager.ContactRequest;
import com.cytaren.logistics.net.RxJavaUtils;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.adapter.DetailsOfReplenishedAdapter;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.DetailsOfReplenishedView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailsOfReplenishedPresenter extends BasePresenter{

    private Activity mActivity;
    private DetailsOfReplenishedView mReplenishedView;
    private List<ReplenishedDetailBean> mainFoodList;
    private List<ReplenishedDetailBean> utilList;

    public DetailsOfReplenishedPresenter(Activity activity,DetailsOfReplenishedView detailsOfReplenishedView){
        mActivity = activity;
        mReplenishedView = detailsOfReplenishedView;
        attachView(detailsOfReplenishedView);
    }

    /**
     * The plan-replenishment block is hidden before the request, so it stays hidden whatever the
     * response.
     */
    public void showReplenishDetails(){

        Intent intent = mActivity.getIntent();
        String spId = intent.getStringExtra("supplementOrderId");
        mReplenishedView.llPlanReplenishment().setVisibility(View.GONE);
        mReplenishedView.tvToolbarTitle().setText("补货详情");
        replenishmentDetails(spId);
    }

    /**
     * Sends only the supplement order id to the replenished-detail endpoint. onInvalid shows the
     * message and opens LoginActivity; onError only shows the message.
     */
    private void replenishmentDetails(String spId){
        HashMap<String,String> map = new HashMap<>();
        map.put("supplementOrderId",spId);
        RxJavaUtils rxJavaUtils = new RxJavaUtils(mActivity);
        rxJavaUtils.setOnRequestNetwork(new RxJavaUtils.OnRequestNetwork() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onInvalid(String errorMsg) {
                ToastUtils.ToastMessage(errorMsg);
                Intent intent = new Intent(UIUtils.getContext(),LoginActivity.class);
                mActivity.startActivity(intent);
            }

            @Override
            public void onError(String message) {
                ToastUtils.ToastMessage(message);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The data payload is parsed as a JSON array, one ReplenishedDetailBean per item.
                List<ReplenishedDetailBean> replenishMachines = JSON.parseArray(baseResponse.data, ReplenishedDetailBean.class);
                bindDataForView(replenishMachines);
            }
        });
        rxJavaUtils.requestNetwork(getApiService().replenishedDetail(ContactRequest.getInstance().getRequest(map)));
    }

    /**
     * Both lists are recreated on every response, so a second response replaces the rows instead
     * of appending to them. distinguishStapleFood fills the lists before each inner adapter
     * receives them.
     */
    private void bindDataForView(List<ReplenishedDetailBean> replenishMachine){
        mainFoodList = new ArrayList<>();
        utilList = new ArrayList<>();
        DetailsOfReplenishedAdapter adapter = new DetailsOfReplenishedAdapter();
        distinguishStapleFood(replenishMachine);
        mReplenishedView.rvAfter().setLayoutManager(new LinearLayoutManager(UIUtils.getContext(),LinearLayoutManager.VERTICAL,false));
        mReplenishedView.rvAfter().setAdapter(adapter.new AfterAdapter(mainFoodList));
        // With no non-staple items the bottom section is hidden and rvForward gets no adapter.
        if(utilList.size() == 0 || utilList == null){
            mReplenishedView.llBottom().setVisibility(View.GONE);
        }else{
            mReplenishedView.llBottom().setVisibility(View.VISIBLE);
            mReplenishedView.rvForward().setLayoutManager(new LinearLayoutManager(UIUtils.getContext(),LinearLayoutManager.VERTICAL,false));
            mReplenishedView.rvForward().setAdapter(adapter.new ForwardAdapter(utilList));
        }
    }

    /**
     * Sorts items into the staple list when isStaple is 1 and into the other list for any other
     * non-null value. Items that are null or have a null isStaple go into neither list. Header
     * texts are rewritten for each non-null item, so the last one sets machine name, number,
     * company and order id.
     */
    private void distinguishStapleFood(List<ReplenishedDetailBean> list){
        for(int i=0;i<list.size();i++){
            ReplenishedDetailBean replenishedDetailBean = list.get(i);
            if(replenishedDetailBean == null )continue;
            mReplenishedView.tvMachineName().setText(replenishedDetailBean.machineName);
            mReplenishedView.tvMachineNum().setText(replenishedDetailBean.machineNo);
            mReplenishedView.tvContactName().setText(replenishedDetailBean.companyName);
            mReplenishedView.tvSpId().setText(replenishedDetailBean.supplementOrderId + "");
            Integer isStapleFood = replenishedDetailBean.isStaple;
            if(isStapleFood == null)continue;
            if(isStapleFood == 1){
                //主粮
                mainFoodList.add(replenishedDetailBean);
            }else{
                //辅料
                utilList.add(replenishedDetailBean);
            }
        }
    }
}
