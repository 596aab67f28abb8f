/*
 * Shows the details of a replenishment order. It reads supplementOrderId from the launching Intent
 * and requests the detail list. It sums the item quantities into a header total and splits the
 * items by isStaple into two RecyclerViews. Header texts come from the items themselves, with the
 * toolbar title set before the request.
 */
package com.cytaren.logistics.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.entity.ReplenishDetailBean;
import com.cytaren.logistics.manager.ContactRequest;
import com.cytaren.logistics.net.RxJavaUtils;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.adapter.DetailsOfReplenishmentAdapter;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.DetailsOfReplenishmentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailsOfReplenishmentPresenter extends BasePresenter{

    private Activity mActivity;
    private DetailsOfReplenishmentView mDetailsOfReplenishmentView;
    private List<ReplenishDetailBean> mainFoodList;
    private List<ReplenishDetailBean> utilList;

    public DetailsOfReplenishmentPresenter(Activity activity,DetailsOfReplenishmentView detailsOfReplenishmentView){
        mActivity = activity;
        mDetailsOfReplenishmentView = detailsOfReplenishmentView;
        attachView(detailsOfReplenishmentView);
    }

    /**
     * The id comes from the launching Intent and is null if the extra is missing. The request
     * starts right after the title is set.
     */
    public void showReplenishDetails(){
        Intent intent = mActivity.getIntent();
        String spId = intent.getStringExtra("supplementOrderId");
        mDetailsOfReplenishmentView.tvToolbarTitle().setText("详情");
        replenishmentDetails(spId);
    }

    /**
     * Sends only the supplement order id to the replenish-detail endpoint. onInvalid shows the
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
                // The data payload is parsed as a JSON array, one ReplenishDetailBean per item.
                List<ReplenishDetailBean> replenishMachines = JSON.parseArray(baseResponse.data, ReplenishDetailBean.class);
                bindDataForView(replenishMachines);
            }
        });
        rxJavaUtils.requestNetwork(getApiService().replenishDetail(ContactRequest.getInstance().getRequest(map)));
    }

    /**
     * Both lists are recreated on every response, so a later response replaces the rows.
     * distinguishStapleFood must run before the adapters are created because it fills the lists
     * they receive.
     */
    private void bindDataForView(List<ReplenishDetailBean> list){
        mainFoodList = new ArrayList<>();
        utilList = new ArrayList<>();
        DetailsOfReplenishmentAdapter adapter = new DetailsOfReplenishmentAdapter();
        Integer quantity = distinguishStapleFood(list);
        // The total covers every item in the response, including those sorted into neither list.
        mDetailsOfReplenishmentView.tvQuantity().setText(quantity+"份 余货充足");
        mDetailsOfReplenishmentView.rvAfter().setLayoutManager(new LinearLayoutManager(UIUtils.getContext(),LinearLayoutManager.VERTICAL,false));
        mDetailsOfReplenishmentView.rvAfter().setAdapter(adapter.new AfterAdapter(mainFoodList));
        // With no non-staple items the bottom section is hidden and rvForward gets no adapter.
        if(utilList.size() == 0 || utilList == null){
            mDetailsOfReplenishmentView.llBottom().setVisibility(View.GONE);
        }else{
            mDetailsOfReplenishmentView.llBottom().setVisibility(View.VISIBLE);
            mDetailsOfReplenishmentView.rvForward().setLayoutManager(new LinearLayoutManager(UIUtils.getContext(),LinearLayoutManager.VERTICAL,false));
            mDetailsOfReplenishmentView.rvForward().setAdapter(adapter.new ForwardAdapter(utilList));
        }
    }

    /**
     * Adds each item's quantity to the total before the isStaple check, so items with a null
     * isStaple still count. For example, quantities 10 with isStaple 1 and 6 with isStaple 2 give
     * 16, with one item in each list. Header texts are rewritten for each item, so the last item
     * decides them.
     */
    private Integer distinguishStapleFood(List<ReplenishDetailBean> list){
        Integer sum = 0;
        for(int i=0;i<list.size();i++){
            ReplenishDetailBean replenishedDetailBean = list.get(i);
            if(list == null )continue;
            sum += replenishedDetailBean.quantity;
            mDetailsOfReplenishmentView.tvMachineName().setText(replenishedDetailBean.machineName);
            mDetailsOfReplenishmentView.tvMachineNum().setText(replenishedDetailBean.machineNo);
            mDetailsOfReplenishmentView.tvContactName().setText(replenishedDetailBean.companyName);
            mDetailsOfReplenishmentView.tvSpId().setText(replenishedDetailBean.supplementOrderId + "");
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
        return sum;
    }

}
