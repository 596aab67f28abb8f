/*
 * Drives the back-warehouse restocking confirmation screen. initPostWarehouse reads the order ids
 * from the launching intent, and also an exception-goods JSON list when the intent flags equal 1.
 * It then fetches the store details. The response is patched with exception counts, filtered to
 * staple items (isStaple == 1), summed into a quantity label and handed to
 * PostWarehouseStoreConfirmAdapter, whose per-row maps the presenter adopts by reference.
 * postConfirmation later reads those shared maps and builds a JSON list of per-product quantities;
 * after a yes in a dialog it posts the list and moves on to the map screen.
 */
package com.cytaren.logistics.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.entity.AfterConfirmParamsBean;
import com.cytaren.logistics.entity.ExceptionGoods;
import com.cytaren.logistics.entity.StoreDetailBean;
import com.cytaren.logistics.manager.ContactRequest;
import com.cytaren.logistics.manager.GoToMapManager;
import com.cytaren.logistics.net.RxJavaUtils;
import com.cytaren.logistics.ui.activity.BackyardReplenishmentActivity;
import com.cytaren.logistics.ui.activity.ExceptionGoodsReportActivity;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.adapter.PostWarehouseStoreConfirmAdapter;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.PostFillWarehouseConfirmationView;
import com.cytaren.logistics.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostFillWarehouseConfirmationPresenter extends BasePresenter {
    private PostFillWarehouseConfirmationView mPostView;
    private Activity mActivity;
    private List<StoreDetailBean> mainFoodList;//后仓主食
    private String supplementOrderId;
    private String distributionOrderId;
    private String machineId;
    /**
     * Raw intent flags of the launching intent; only the value 1 makes initPostWarehouse parse
     * exceptionGoodsList and lets setExceptionNum apply it.
     */
    private int flags;
    private List<ExceptionGoods> exceptionGoodsList;//后仓异常
    private List<AfterConfirmParamsBean> confirmParamsList;//后仓Post传参
    /**
     * The HashMaps built in the constructor are replaced by the adapter's own instances in
     * showPostBasicInfo. postConfirmation joins all of these maps on the same Integer key.
     */
    private Map<Integer, TextView> etUnderNumMap;//后仓下架异常
    private Map<Integer, String> actualQuantityMap;//后仓实际补货数
    private Map<Integer, String> backQuantityMap;//后仓余货数量
    private Map<Integer, String> exceptionQuantityMap;//后仓异常数量
    private Map<Integer, Long> productGlobalIdMap;//后仓productGlobalId
    /**
     * postConfirmation assigns a fresh bean for each key, so this field only ever holds the last
     * bean built.
     */
    private AfterConfirmParamsBean afterConfirmParamsBean;//后仓Bean

    public PostFillWarehouseConfirmationPresenter(Activity activity, PostFillWarehouseConfirmationView view) {
        mActivity = activity;
        mPostView = view;
        // Every collection is allocated here, so postConfirmation run before the details response
        // produces an empty JSON list instead of hitting a null map.
        attachView(view);
        mainFoodList = new ArrayList<>();
        confirmParamsList = new ArrayList<>();
        etUnderNumMap = new HashMap<>();
        actualQuantityMap = new HashMap<>();
        backQuantityMap = new HashMap<>();
        exceptionQuantityMap = new HashMap<>();
        productGlobalIdMap = new HashMap<>();
    }

    public void initPostWarehouse() {
        mPostView.tvToolbarTitle().setText("后仓补货确认");
        Intent intent = mActivity.getIntent();
        // getFlags returns the whole flag bitmask, so the equality test with 1 only passes when no
        // other flag bit is set.
        flags = intent.getFlags();
        if (flags == 1) {
            TypeReference<List<ExceptionGoods>> type = new TypeReference<List<ExceptionGoods>>() {
            };
            // Must be parsed before postFillInfo, because setExceptionNum reads this list inside
            // the network callback.
            exceptionGoodsList = JSON.parseObject(intent.getStringExtra("exceptionGoodsList"), type);
        }
        supplementOrderId = intent.getStringExtra("supplementOrderId");
        distributionOrderId = intent.getStringExtra("distributionOrderId");
        machineId = intent.getStringExtra("machineId");
        // The request is asynchronous; the list, labels and adapter maps are filled later, in
        // onNext.
        postFillInfo();
    }

    private void postFillInfo() {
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
            public void onInvalid(String message) {
                // Session-invalid path: shows the server message and opens LoginActivity without
                // finishing this screen.
                ToastUtils.ToastMessage(message);
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                mActivity.startActivity(intent);
            }

            @Override
            public void onError(String message) {
                ToastUtils.ToastMessage(message);
            }

            @Override
            public void onNext(BaseResponse response) {
                // Exception counts are merged before showPostBasicInfo, so the adapter and the
                // later MainFood extra receive beans that already carry exceptionNum.
                List<StoreDetailBean> sList = JSON.parseArray(response.data, StoreDetailBean.class);
                setExceptionNum(sList);
                showPostBasicInfo(sList);
            }
        });
        rxJavaUtils.requestNetwork(getApiService().afterStoreDetail(ContactRequest.getInstance().getRequest(map)));
    }

    /**
     * Copies exceptionNum from each exception entry onto every store bean with an equal
     * productGlobalId. With flags other than 1, or a null list, nothing changes.
     */
    private void setExceptionNum(List<StoreDetailBean> sList) {
        if (flags == 1 && sList != null) {
            for (int i = 0; i < exceptionGoodsList.size(); i++) {
                ExceptionGoods exceptionGoods = exceptionGoodsList.get(i);
                for (int j = 0; j < sList.size(); j++) {
                    StoreDetailBean storeDetailBean = sList.get(j);
                    if (exceptionGoods.productGlobalId == storeDetailBean.productGlobalId) {
                        storeDetailBean.exceptionNum = exceptionGoods.exceptionNum;
                    }
                }
            }
        }
    }

    private void showPostBasicInfo(List<StoreDetailBean> sList) {
        if (sList != null) {
            int size = sList.size();
            for (int i = 0; i < size; i++) {
                StoreDetailBean storeDetailBean = sList.get(i);
                if (storeDetailBean != null) {
                    // Every non-null bean rewrites the same header labels, so the last non-null
                    // bean's machine and company values are the ones left on screen.
                    mPostView.tvMachineName().setText(storeDetailBean.machineName);
                    mPostView.tvMachineNum().setText(storeDetailBean.machineNo + "");
                    mPostView.tvContactName().setText(storeDetailBean.companyName);
                    mPostView.tvSpId().setText(supplementOrderId);
                    if (storeDetailBean.isStaple == 1) {
                        // Only staple rows are listed, confirmed and forwarded to exception
                        // reporting.
                        mainFoodList.add(storeDetailBean);
                    }
                }
            }
            // Example: staple quantities 3 and 5 give the label "8份 余货充足"; the suffix is fixed
            // text, not the result of any stock check.
            int all = 0;
            for (int i = 0; i < mainFoodList.size(); i++) {
                all = mainFoodList.get(i).quantity + all;
            }
            mPostView.tvQuantity().setText(all + "份 余货充足");
            mPostView.rvForward().setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
            PostWarehouseStoreConfirmAdapter adapter = new PostWarehouseStoreConfirmAdapter(mainFoodList);
            // Adopting the adapter's map instances lets postConfirmation read whatever the rows
            // store in them. exceptionQuantityMap is not taken from the adapter; it is rebuilt
            // from etUnderNumMap on each confirm.
            etUnderNumMap = adapter.etUnderNumMap;
            productGlobalIdMap = adapter.productGlobalIdMap;
            actualQuantityMap = adapter.actualQuantityMap;
            backQuantityMap = adapter.backQuantityMap;
            mPostView.rvForward().setAdapter(adapter);
        }
    }

    public void postConfirmation() {
        // Both collections are cleared so that repeated taps rebuild the payload from the current
        // row state instead of appending to the previous one.
        confirmParamsList.clear();
        exceptionQuantityMap.clear();
        if (etUnderNumMap != null) {
            for (Integer key : etUnderNumMap.keySet()) {
                String goodsNum = etUnderNumMap.get(key).getText().toString().trim();
                // A row whose trimmed text is the literal "_ _" reports exception quantity "0";
                // any other text is passed through as typed.
                if (TextUtils.equals(goodsNum, "_ _")) {
                    goodsNum = "0";
                }
                exceptionQuantityMap.put(key, goodsNum);
            }
        }
        // The keys of actualQuantityMap decide which rows are sent; a key missing from another map
        // leaves that bean field null.
        for (Integer key : actualQuantityMap.keySet()) {
            afterConfirmParamsBean = new AfterConfirmParamsBean();
            afterConfirmParamsBean.backQuantity = backQuantityMap.get(key);
            afterConfirmParamsBean.actualQuantity = actualQuantityMap.get(key);
            afterConfirmParamsBean.exceptionQuantity = exceptionQuantityMap.get(key);
            afterConfirmParamsBean.productGlobalId = productGlobalIdMap.get(key);
            confirmParamsList.add(afterConfirmParamsBean);
        }
        // Serialized now, so the dialog sends this snapshot even if rows are edited while it is
        // open.
        String json = JSON.toJSONString(confirmParamsList);
        showWarehouseDataDialog(json);
    }

    /**
     * 后仓补货数据确认
     */
    private void showWarehouseDataDialog(final String json) {
        // Nothing is sent unless the user picks the yes button; the no button only dismisses the
        // dialog.
        final CustomDialog warehouseDialog = new CustomDialog(mActivity);
        warehouseDialog.setYesOnclickListener("是", new CustomDialog.OnYesOnclickListener() {
            @Override
            public void onYesClick() {
                warehouseDialog.dismiss();
                fillWarehouseConfirmation(json);
            }
        });
        warehouseDialog.setNoOnclickListener("否", new CustomDialog.OnNoOnclickListener() {
            @Override
            public void onNoClick() {
                warehouseDialog.dismiss();
            }
        });
        warehouseDialog.setMessage("确定补货完成？");
        warehouseDialog.show();
    }

    /**
     * Posts both order ids plus the JSON list as quantityGather. On success it moves to the map
     * screen through GoToMapManager; on error it only shows a toast, leaving the user here to
     * retry.
     */
    private void fillWarehouseConfirmation(String json) {
        Map<String, String> map = new HashMap<>();
        map.put("distributionOrderId", distributionOrderId);
        map.put("supplementOrderId", supplementOrderId);
        map.put("quantityGather", json);
        RxJavaUtils rxJavaUtils = new RxJavaUtils(mActivity);
        rxJavaUtils.setOnRequestNetwork(new RxJavaUtils.OnRequestNetwork() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onInvalid(String message) {
                ToastUtils.ToastMessage(message);
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                mActivity.startActivity(intent);
            }

            @Override
            public void onError(String message) {
                ToastUtils.ToastMessage(message);
            }

            @Override
            public void onNext(BaseResponse response) {
                GoToMapManager.toMap(distributionOrderId, supplementOrderId, mActivity);
            }
        });
        rxJavaUtils.requestNetwork(getApiService().afterStoreConfirm(ContactRequest.getInstance().getRequest(map)));
    }

    public void toExceptionGoods() {
        Intent intent = new Intent(UIUtils.getContext(), ExceptionGoodsReportActivity.class);
        // Sets flag bit 1, the same value that initPostWarehouse compares getFlags against.
        intent.addFlags(1);
        // The staple list goes under the MainFood key as JSON, including any exceptionNum merged
        // by setExceptionNum.
        intent.putExtra("MainFood", JSON.toJSONString(mainFoodList));
        intent.putExtra("supplementOrderId", supplementOrderId);
        intent.putExtra("distributionOrderId", distributionOrderId);
        intent.putExtra("machineId", machineId);
        mActivity.startActivity(intent);
    }

    public void toPostRestocking() {
        Intent intent = new Intent(UIUtils.getContext(), BackyardReplenishmentActivity.class);
        intent.putExtra("supplementOrderId", supplementOrderId);
        intent.putExtra("distributionOrderId", distributionOrderId);
        intent.putExtra("machineId", machineId);
        mActivity.startActivity(intent);
        // This activity is finished before the transition is overridden, so going back does not
        // return to this confirmation screen.
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.out);
    }
}
