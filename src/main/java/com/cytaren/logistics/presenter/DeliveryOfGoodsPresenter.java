/*
 * Drives the unloading screen. It reads machine and order ids from the launching Intent and
 * fetches the goods detail for that supplement and distribution order. It splits the returned
 * items by isStaple into two RecyclerViews and records the total quantity. On confirm it reads
 * each row's EditText, checks each entry against that row's quantity, and posts the entries as
 * JSON before opening ScavengingActivity. The row maps are taken from DeliveryOfGoodsAdapter when
 * the detail arrives, so showDeliveryOfGoodsInfo and a finished detail load must both come before
 * deliveryGoodsConfirm.
 */
package com.cytaren.logistics.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.entity.ParamsBean;
import com.cytaren.logistics.entity.UnderGoodsBean;
import com.cytaren.logistics.manager.ContactRequest;
import com.cytaren.logistics.net.RxJavaUtils;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.activity.ScavengingActivity;
import com.cytaren.logistics.ui.adapter.DeliveryOfGoodsAdapter;
import com.cytaren.logistics.utils.CheckFormat;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.DeliveryOfGoodsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryOfGoodsPresenter extends BasePresenter{

    private Activity mActivity;
    private DeliveryOfGoodsView mDeliveryOfGoodsView;
    private String machineId;
    private String distributionOrderId;
    private String supplementOrderId;
    private List<UnderGoodsBean.DataBean> mainFoodList;
    private List<UnderGoodsBean.DataBean> utilList;
    private List<ParamsBean> quantityGatherList;
    private ParamsBean paramsBean;
    /**
     * Position-to-EditText map, the adapter's own instance, assigned in bindDataForView and read
     * on confirm.
     */
    private Map<Integer,EditText> map;
    /**
     * Position-to-product-id map from the adapter; contactParams walks its keys, so it decides
     * which rows are submitted.
     */
    private Map<Integer,Long> productIdMap;
    /**
     * Position-to-quantity map from the adapter; contactParams parses each value as the upper
     * bound for that row's entry.
     */
    private Map<Integer,String> quantityMap;
    /**
     * Trimmed entries keyed by row position, filled by deliveryGoodsConfirm.
     */
    private Map<Integer,String> underNumMap;
    /**
     * Trimmed entries keyed by product id; a second row with the same product id replaces the
     * first row's value.
     */
    private Map<Long,String> underGoodsMap;
    /**
     * Pass/fail flag per position, created once and overwritten per position on each confirm
     * rather than cleared.
     */
    private Map<Integer,Boolean> bMap;

    public DeliveryOfGoodsPresenter(Activity activity, DeliveryOfGoodsView deliveryOfGoodsView){
        mActivity = activity;
        mDeliveryOfGoodsView = deliveryOfGoodsView;
        attachView(deliveryOfGoodsView);
    }

    /**
     * Entry point. It creates the collections that deliveryGoodsConfirm and contactParams write
     * to, so it must run before them. Any extra missing from the Intent is stored as null.
     */
    public void showDeliveryOfGoodsInfo(){
        checkViewAttach();
        quantityGatherList = new ArrayList<>();
        bMap = new HashMap<>();
        underNumMap = new HashMap<>();
        underGoodsMap = new HashMap<>();
        mDeliveryOfGoodsView.tvToolbarTitle().setText("下货");
        Intent intent = mActivity.getIntent();
        machineId = intent.getStringExtra("machineId");
        distributionOrderId = intent.getStringExtra("distributionOrderId");
        supplementOrderId = intent.getStringExtra("supplementOrderId");

        deliveryGoods();
    }

    /**
     * Sends both order ids, wrapped by ContactRequest, to the detail endpoint. onInvalid shows the
     * message and then opens LoginActivity; onError only shows the message.
     */
    private void deliveryGoods(){
        HashMap<String,String> map = new HashMap<>();
        map.put("supplementOrderId",supplementOrderId);
        map.put("distributionOrderId",distributionOrderId);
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
                // The data payload is parsed as a single UnderGoodsBean, whose data list and goods
                // field feed bindDataForView.
                UnderGoodsBean underGoodsBean = JSON.parseObject(baseResponse.data,UnderGoodsBean.class);
                bindDataForView(underGoodsBean);
            }
        });
        rxJavaUtils.requestNetwork(getApiService().underGoodsDetail(ContactRequest.getInstance().getRequest(map)));
    }

    private void bindDataForView(UnderGoodsBean underGoodsBean){
        // distinguishStapleFood must run first because it builds mainFoodList and utilList, which
        // the adapter constructor receives.
        Integer quantity = distinguishStapleFood(underGoodsBean);
        DeliveryOfGoodsAdapter adapter = new DeliveryOfGoodsAdapter(mainFoodList,utilList,underGoodsBean.goods);
        // These assignments share the adapter's map objects rather than copying them, so confirm
        // reads whatever the adapter has put in them.
        map = adapter.map;
        productIdMap = adapter.productIdMap;
        quantityMap = adapter.quantityMap;

        mDeliveryOfGoodsView.tvSpId().setText(supplementOrderId + "");
        // The figure is the sum over every non-null item, including items whose isStaple is null
        // and so appear in neither list.
        mDeliveryOfGoodsView.tvQuantity().setText(quantity+"份 余货充足");
        mDeliveryOfGoodsView.rvAfter().setLayoutManager(new LinearLayoutManager(UIUtils.getContext(),LinearLayoutManager.VERTICAL,false));
        mDeliveryOfGoodsView.rvAfter().setAdapter(adapter.new AfterAdapter());
        // With no non-staple items the bottom section is hidden and rvForward gets no adapter.
        if(utilList.size() == 0 || utilList == null){
            mDeliveryOfGoodsView.llBottom().setVisibility(View.GONE);
        }else{
            mDeliveryOfGoodsView.llBottom().setVisibility(View.VISIBLE);
            mDeliveryOfGoodsView.rvForward().setLayoutManager(new LinearLayoutManager(UIUtils.getContext(),LinearLayoutManager.VERTICAL,false));
            mDeliveryOfGoodsView.rvForward().setAdapter(adapter.new ForwardAdapter());
        }

    }

    /**
     * Returns the quantity total and rebuilds both lists. If data is null it returns 0 and both
     * lists stay empty. Header texts are set from each non-null item, so the last one wins. For
     * example, items with quantity 3 and isStaple 1, quantity 2 and isStaple 0, and quantity 4
     * with null isStaple give a sum of 9, one staple item and one other item.
     */
    private Integer distinguishStapleFood(UnderGoodsBean underGoodsBean){
        List<UnderGoodsBean.DataBean> data = underGoodsBean.data;
        Integer sum = 0;
        mainFoodList = new ArrayList<>();
        utilList = new ArrayList<>();
        if(data == null)return sum;
        int size = data.size();
        mainFoodList.clear();
        utilList.clear();
        for (int i=0;i<size;i++){
            UnderGoodsBean.DataBean dataBean = data.get(i);
            if(dataBean == null )continue;
            sum += dataBean.quantity;
            mDeliveryOfGoodsView.tvMachineName().setText(dataBean.machineName);
            mDeliveryOfGoodsView.tvMachineNum().setText(dataBean.machineNo);
            mDeliveryOfGoodsView.tvContactName().setText(dataBean.companyName);
            Integer isStapleFood = dataBean.isStaple;
            if(isStapleFood == null)continue;
            if(isStapleFood == 1){
                //主粮
                mainFoodList.add(dataBean);
            }else{
                //辅料
                utilList.add(dataBean);
            }
        }
        return sum;
    }

    /**
     * Collects the current text of every row EditText, trimmed, then builds and validates the
     * request. It depends on bindDataForView having assigned map and productIdMap.
     */
    public void deliveryGoodsConfirm(){
        for(Integer position : map.keySet()){
            EditText editText = map.get(position);
            Long productId = productIdMap.get(position);
            String value = editText.getText().toString();
            value = value.trim();
            underNumMap.put(position,value);
            underGoodsMap.put(productId,value);
        }
        contactParams();
    }


    /**
     * Builds one gather entry per product-id position. An empty or missing entry counts as "0",
     * and a missing quantity also counts as "0". The list is cleared first so repeated confirms do
     * not add entries twice.
     */
    private void contactParams(){
        quantityGatherList.clear();
        for(Integer position : productIdMap.keySet()){
            paramsBean = new ParamsBean();
            Long productId = productIdMap.get(position);
            String underQuantity = underNumMap.get(position);
            String quantity = quantityMap.get(position);
            if(underQuantity == null || underQuantity.equals("")){
                underQuantity = "0";
            }
            if(quantity == null){
                quantity = "0";
            }
            // A row fails when CheckFormat.count of the entry exceeds the parsed quantity. For
            // example, with a quantity of "5", an entry whose count is 6 fails and an entry whose
            // count is 5 passes. A non-numeric quantity makes Integer.parseInt throw
            // NumberFormatException.
            if(CheckFormat.count(underQuantity) > Integer.parseInt(quantity)){
                bMap.put(position,false);
            }else{
                bMap.put(position,true);
            }
            // Each entry reads as product id, a comma, then the entry, so product 12 with entry
            // "3" gives "12,3".
            paramsBean.gather = productId + "," + underQuantity;
            quantityGatherList.add(paramsBean);
        }
        String quantityGather = JSON.toJSONString(quantityGatherList);
        // A single failing row blocks the whole submission and only shows the toast.
        if(bMap.containsValue(false)){
            ToastUtils.ToastMessage("请输入正确的下货数");
        }else{
            loadConfirmData(quantityGather);
        }
    }

    /**
     * Posts the supplement order id and the JSON gather list to the confirm endpoint. The response
     * body is not read; success only picks the next status.
     */
    private void loadConfirmData(String quantityGather){
        HashMap<String,String> map = new HashMap<>();
        map.put("supplementOrderId",supplementOrderId+"");
        map.put("quantityGather",quantityGather);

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
                // Status 8 is sent when there are no non-staple items, otherwise 6.
                if(utilList == null || utilList.size() == 0){
                    toScavenging(8);
                }else{
                    toScavenging(6);
                }
            }
        });
        rxJavaUtils.requestNetwork(getApiService().underConfirm(ContactRequest.getInstance().getRequest(map)));
    }

    /**
     * Opens ScavengingActivity with the machine id, both order ids and the status, passed as a
     * string such as "8".
     */
    private void toScavenging(int status){
        Intent intent = new Intent(UIUtils.getContext(),ScavengingActivity.class);
        intent.addFlags(0);
        intent.putExtra("machineId",machineId);
        intent.putExtra("supplementStatus",status+"");
        intent.putExtra("supplementOrderId",supplementOrderId);
        intent.putExtra("distributionOrderId",distributionOrderId);
        mActivity.startActivity(intent);
    }

}
