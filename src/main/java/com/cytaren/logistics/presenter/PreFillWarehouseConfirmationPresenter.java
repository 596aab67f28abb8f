/*
 * Drives the front-warehouse restocking confirmation screen. showWarehouseInfo reads the order and
 * machine ids from the launching intent and fetches the store details. warehouse keeps the
 * non-staple items (isStaple == 0), shows their total quantity and hands them to
 * PreWarehouseStoreConfirmAdapter, whose EditText, product id and quantity maps the presenter
 * adopts by reference. initParams copies the typed counts, and contactParams checks each one
 * against its row quantity while building a JSON list of "productId,count" strings. Only if every
 * row passes does the user see two yes/no dialogs in sequence; after both, the list is posted and
 * control passes to ScavengingActivity.
 */
package com.cytaren.logistics.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.entity.ParamsBean;
import com.cytaren.logistics.entity.StoreDetailBean;
import com.cytaren.logistics.manager.ContactRequest;
import com.cytaren.logistics.manager.GoToMapManager;
import com.cytaren.logistics.net.RxJavaUtils;
import com.cytaren.logistics.ui.activity.ExceptionHandlingActivity;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.activity.ScavengingActivity;
import com.cytaren.logistics.ui.adapter.PreWarehouseStoreConfirmAdapter;
import com.cytaren.logistics.utils.CheckFormat;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.PreFillWarehouseConfirmationView;
import com.cytaren.logistics.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreFillWarehouseConfirmationPresenter extends BasePresenter {

    private Activity mActivity;
    private PreFillWarehouseConfirmationView mWarehouseView;
    /**
     * Like productIdMap and quantityMap, this map is replaced by the adapter's instance in
     * warehouse; all the maps here share the same Integer keys.
     */
    private Map<Integer, EditText> map;//前仓上架
    private Map<Integer, Long> productIdMap;//前仓productId
    private Map<Integer, Integer> quantityMap;//前仓quantity
    /**
     * Holds the trimmed text per key, copied from the EditTexts by initParams. Keys are never
     * removed, so entries persist across confirm attempts.
     */
    private Map<Integer, String> underNumMap;//执行下架
    /**
     * Per-key pass flags from contactParams; a false for any key blocks submission. Entries are
     * overwritten, not cleared, between runs.
     */
    private Map<Integer, Boolean> bMap;//前仓上架征程标记
    private List<StoreDetailBean> utilList;//除主食外的货物
    private List<ParamsBean> quantityGatherList;//前仓补货确认List
    private ParamsBean paramsBean;//前仓补货确认Bean
    private String supplementOrderId;
    private String machineId;
    private String distributionOrderId;

    public PreFillWarehouseConfirmationPresenter(Activity activity, PreFillWarehouseConfirmationView view) {
        mActivity = activity;
        mWarehouseView = view;
        attachView(view);
        map = new HashMap<>();
        productIdMap = new HashMap<>();
        underNumMap = new HashMap<>();
        quantityMap = new HashMap<>();
        bMap = new HashMap<>();
        utilList = new ArrayList<>();
        quantityGatherList = new ArrayList<>();
    }

    public void showWarehouseInfo() {
        mWarehouseView.tvToolbarTitle().setText("信息确认");
        Intent intent = mActivity.getIntent();
        supplementOrderId = intent.getStringExtra("supplementOrderId");
        distributionOrderId = intent.getStringExtra("distributionOrderId");
        machineId = intent.getStringExtra("machineId");
        // The order id label is set at once, while the machine and contact labels wait for the
        // details response.
        mWarehouseView.tvSpId().setText(supplementOrderId);
        detailsOfRestockingWareHouse();
    }

    public void toMap() {
        GoToMapManager.toMap(distributionOrderId, supplementOrderId, mActivity);
        // Overrides the transition animation right after GoToMapManager starts the map navigation.
        mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.out);
    }

    private void detailsOfRestockingWareHouse() {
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
                // response.data is parsed as a StoreDetailBean array; a null result makes
                // warehouse do nothing.
                List<StoreDetailBean> sList = JSON.parseArray(response.data, StoreDetailBean.class);
                warehouse(sList);
            }
        });
        rxJavaUtils.requestNetwork(getApiService().forwardStoreDetail(ContactRequest.getInstance().getRequest(map)));
    }

    /**
     * Each non-null bean overwrites the header labels, so the last non-null bean's values remain;
     * only non-staple beans are added to the list.
     */
    private void warehouse(List<StoreDetailBean> sList) {
        if (sList != null) {
            int size = sList.size();
            for (int i = 0; i < size; i++) {
                StoreDetailBean storeDetailBean = sList.get(i);
                if (storeDetailBean != null) {
                    mWarehouseView.tvMachineName().setText(storeDetailBean.machineName);
                    mWarehouseView.tvMachineNum().setText(storeDetailBean.machineNo);
                    mWarehouseView.tvContactName().setText(storeDetailBean.companyName);
                    if (storeDetailBean.isStaple == 0) {
                        utilList.add(storeDetailBean);
                    }
                }
            }
            // Example: non-staple quantities 2, 4 and 6 give "12份 余货充足"; the suffix is fixed text.
            int all = 0;
            int size1 = utilList.size();
            for (int j = 0; j < size1; j++) {
                all = all + utilList.get(j).quantity;
            }
            mWarehouseView.tvQuantity().setText(all + "份 余货充足");
            mWarehouseView.rvForward().setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
            PreWarehouseStoreConfirmAdapter adapter = new PreWarehouseStoreConfirmAdapter(mWarehouseView, utilList);
            // Taking the adapter's maps means initParams and contactParams see whatever EditTexts
            // and values the adapter puts into them; the constructor's maps are dropped here.
            quantityMap = adapter.quantityMap;
            map = adapter.map;
            productIdMap = adapter.productIdMap;
            mWarehouseView.rvForward().setAdapter(adapter);
        }
    }

    /**
     * Must run before contactParams so underNumMap reflects the current EditText contents; this is
     * the only place the EditTexts are read.
     */
    public void initParams() {
        for (Integer key : map.keySet()) {
            String s = map.get(key).getText().toString().trim();
            underNumMap.put(key, s);
        }
        contactParams();
    }

    private void contactParams() {
        quantityGatherList.clear();
        // The keys of productIdMap decide which rows are checked and sent. Each row yields one
        // ParamsBean whose gather string joins the product id and the typed count.
        for (Integer key : productIdMap.keySet()) {
            paramsBean = new ParamsBean();
            Long aLong = productIdMap.get(key);
            String poolNum = underNumMap.get(key);
            Integer shelfNum = quantityMap.get(key);
            // Blank or missing input counts as 0. Non-numeric text or a value beyond int range
            // counts as too many.
            if (poolNum == null || poolNum.equals("")) {
                poolNum = "0";
            }

            // A row fails when CheckFormat.count of its entry exceeds the row quantity from
            // quantityMap; a count equal to the quantity passes.
            if (CheckFormat.count(poolNum) > shelfNum) {
                bMap.put(key, false);
            } else {
                bMap.put(key, true);
            }

            // Example: product id 1001 with entry "3" yields "1001,3", and a blank entry yields
            // "1001,0".
            String gather = aLong + "," + poolNum;
            paramsBean.gather = gather;
            quantityGatherList.add(paramsBean);
        }
        String json = JSON.toJSONString(quantityGatherList);
        // The JSON covers every row, but a single failing row shows a toast and stops before any
        // dialog opens.
        if (bMap.containsValue(false)) {
            ToastUtils.ToastMessage("请输入正确的上架数");
        } else {
            showCloseDoorDialog(json);
        }
    }

    /**
     * 是否关门？
     */
    private void showCloseDoorDialog(final String json) {
        // First of two confirmations: yes opens the data dialog, and no cancels the whole
        // submission.
        final CustomDialog closedOrNotDialog = new CustomDialog(mActivity);
        closedOrNotDialog.setYesOnclickListener("是", new CustomDialog.OnYesOnclickListener() {
            @Override
            public void onYesClick() {
                closedOrNotDialog.dismiss();
                showWarehouseDataDialog(json);
            }
        });
        closedOrNotDialog.setNoOnclickListener("否", new CustomDialog.OnNoOnclickListener() {
            @Override
            public void onNoClick() {
                closedOrNotDialog.dismiss();
            }
        });
        closedOrNotDialog.setMessage("仓门是否关闭？");
        closedOrNotDialog.show();
    }

    /**
     * 前仓补货数据确认
     */
    private void showWarehouseDataDialog(final String json) {
        // Second confirmation; only its yes triggers the network request, using the JSON captured
        // when contactParams ran.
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
        warehouseDialog.setMessage("填仓数据是否正确？");
        warehouseDialog.show();
    }

    /**
     * Same payload shape as the back-warehouse confirmation: both order ids plus quantityGather.
     * On success it opens ScavengingActivity and finishes this screen; on error it only shows a
     * toast.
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
                Intent intent = new Intent(UIUtils.getContext(), ScavengingActivity.class);
                // The next screen receives flag bit 2 and the fixed status string "8" along with
                // the three ids.
                intent.addFlags(2);
                intent.putExtra("supplementStatus", "8");
                intent.putExtra("supplementOrderId", supplementOrderId);
                intent.putExtra("distributionOrderId", distributionOrderId);
                intent.putExtra("machineId", machineId);
                mActivity.startActivity(intent);
                mActivity.finish();
            }
        });
        rxJavaUtils.requestNetwork(getApiService().forwardStoreConfirm(ContactRequest.getInstance().getRequest(map)));
    }

    public void toExceptionHandling() {
        Intent intent = new Intent(mActivity, ExceptionHandlingActivity.class);
        intent.putExtra("supplementOrderId", supplementOrderId);
        intent.putExtra("distributionOrderId", distributionOrderId);
        intent.putExtra("machineId", machineId);
        // addFlags ORs into the existing flags, so passing 0 leaves them unchanged and adds no
        // flag bits for ExceptionHandlingActivity.
        intent.addFlags(0);
        mActivity.startActivity(intent);
    }
}
