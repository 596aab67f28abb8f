/*
 * Builds the exception-goods report screen from the launching Intent and passes the list the user
 * confirms on to the next screen. showInfo must run first. It reads the Intent's flags as a mode:
 * 1 means factory replenishment and any other value means regular replenishment. It then turns the
 * JSON extra "MainFood" into ExceptionGoods rows and binds only rows with a positive return
 * quantity to the adapter. finishException relies on that adapter's validation map and list, and
 * forwards the mode-specific order fields that getExceptionData kept in instance state.
 */
package com.cytaren.logistics.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.entity.ConfirmDetailInfoListBean;
import com.cytaren.logistics.entity.ExceptionGoods;
import com.cytaren.logistics.entity.StoreDetailBean;
import com.cytaren.logistics.ui.activity.ConfirmationOrderActivity;
import com.cytaren.logistics.ui.activity.PostFillWarehouseConfirmationActivity;
import com.cytaren.logistics.ui.adapter.ExceptionGoodsAdapter;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.ExceptionGoodsReportView;

import java.util.ArrayList;
import java.util.List;

public class ExceptionGoodsReportPresenter extends BasePresenter {
    private Activity mActivity;
    private ExceptionGoodsReportView mExceptionGoodsReportView;
    /**
     * Raw flags of the launching Intent. In getExceptionData and finishException, 1 selects the
     * factory branch and every other value selects the regular branch.
     */
    private int flags;//判断标识
    private String supplementOrderId;//厂商补货订单号
    private String distributionOrderId;//配送单号
    private String machineId;//售货机编号
    /**
     * Holds every parsed row, including rows whose backQuantity is zero or negative, which
     * initRecyclerView leaves out of the adapter.
     */
    private List<ExceptionGoods> exceptionGoodsList;//异常商品的集合
    /**
     * Created by initRecyclerView and dereferenced by finishException, so finishException must not
     * run before showInfo.
     */
    private ExceptionGoodsAdapter exceptionGoodsAdapter;
    private String deviceNumber;//设备号
    private String passWord;//当前配送员密码
    private String phoneNum;//当前配送员电话

    public ExceptionGoodsReportPresenter(Activity mActivity, ExceptionGoodsReportView view) {
        this.mActivity = mActivity;
        this.mExceptionGoodsReportView = view;
        attachView(view);
    }

    /**
     * 显示厂商补货，常规补货的状态变化，并获取从后台传过来的数据
     */
    public void showInfo() {
        Intent intent = mActivity.getIntent();
        // Read before getExceptionData, which branches on it.
        flags = intent.getFlags();
        String data = intent.getStringExtra("MainFood");
        mExceptionGoodsReportView.tvName().setText("补货信息");
        //初始化异常的集合
        exceptionGoodsList = new ArrayList<>();
        //获取数据
        getExceptionData(intent, data);
        //初始化RecyclerView
        initRecyclerView();
    }

    /**
     * 获取数据并添加到异常商品集合中
     *
     * @param intent 请求跳转的Intent
     * @param data   实体集合的json字符串
     */
    private void getExceptionData(Intent intent, String data) {
        // Factory mode keeps supplementOrderId and machineId for finishException; the regular
        // branch keeps the device number and the courier's password and phone instead.
        if (flags == 1) {
            //厂商补货的实体集合
            supplementOrderId = intent.getStringExtra("supplementOrderId");//厂商补货订单号
            distributionOrderId = intent.getStringExtra("distributionOrderId");//配送单号
            machineId = intent.getStringExtra("machineId");//售货机编号
            // The anonymous TypeReference subclass keeps the generic element type, so fastjson
            // builds StoreDetailBean objects for the list.
            List<StoreDetailBean> factoryDetailInfoListBeanList = JSON.parseObject(data, new TypeReference<List<StoreDetailBean>>() {
            });
            for (int i = 0; i < factoryDetailInfoListBeanList.size(); i++) {
                //将数据添加到异常商品对应的实体类中
                StoreDetailBean storeDetailBean = factoryDetailInfoListBeanList.get(i);
                ExceptionGoods exceptionGoods = new ExceptionGoods();
                exceptionGoods.productGlobalId = storeDetailBean.productGlobalId;//商品Id
                exceptionGoods.productName = storeDetailBean.productName;//商品名称
                // The return quantity is the dumped amount minus the amount actually stocked. For
                // example, dumpQuantity 10 and actualQuantity 7 give backQuantity 3, and 5 and 6
                // give -1.
                exceptionGoods.backQuantity = storeDetailBean.dumpQuantity - storeDetailBean.actualQuantity;//回传厂商的商品数量
                //将实例好的数据添加到集合中
                exceptionGoodsList.add(exceptionGoods);
            }
        } else {
            //常规补货的实体集合
            deviceNumber = intent.getStringExtra("deviceNumber");//设备号
            distributionOrderId = intent.getStringExtra("distributionOrderId");//配送单号
            passWord = intent.getStringExtra("passWord");//当前配送员密码
            phoneNum = intent.getStringExtra("Mb");//当前配送员电话
            List<ConfirmDetailInfoListBean> confirmDetailInfoListBeanList = JSON.parseObject(data, new TypeReference<List<ConfirmDetailInfoListBean>>() {
            });
            for (int j = 0; j < confirmDetailInfoListBeanList.size(); j++) {
                //将数据添加到异常商品对应的实体类中
                ConfirmDetailInfoListBean confirmDetailInfoListBean = confirmDetailInfoListBeanList.get(j);
                ExceptionGoods exceptionGoods = new ExceptionGoods();
                exceptionGoods.productGlobalId = confirmDetailInfoListBean.productGlobalId;//商品Id
                exceptionGoods.productName = confirmDetailInfoListBean.productName;//商品名称
                // Concatenating with an empty string turns the numeric quantity into its text
                // form; for example, 2 becomes "2".
                exceptionGoods.exceptionNum = confirmDetailInfoListBean.exceptionQuantity + "";//异常数量
                // In regular mode the server's surplus quantity is taken directly instead of being
                // computed as a difference.
                exceptionGoods.backQuantity = confirmDetailInfoListBean.surplusQuantity;//回传厂商的商品数量
                //将实例好的数据添加到集合中
                exceptionGoodsList.add(exceptionGoods);
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mExceptionGoodsReportView.rvExceptionGoods().setNestedScrollingEnabled(false);
        mExceptionGoodsReportView.rvExceptionGoods().setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
        // Only rows with backQuantity above zero reach the adapter. With backQuantity values 3, 0
        // and -1, only the first row is shown.
        List<ExceptionGoods> goodsList = new ArrayList<>();
        for (int i = 0; i < exceptionGoodsList.size(); i++) {
            ExceptionGoods exceptionGoods = exceptionGoodsList.get(i);
            if (exceptionGoods.backQuantity > 0) {
                goodsList.add(exceptionGoods);
            }
        }
        // The adapter gets this filtered list, so finishException sends the adapter's list rather
        // than exceptionGoodsList.
        exceptionGoodsAdapter = new ExceptionGoodsAdapter(goodsList);
        mExceptionGoodsReportView.rvExceptionGoods().setAdapter(exceptionGoodsAdapter);
    }

    /**
     * 结束异常
     */
    public void finishException() {
        // bMap holds the adapter's per-row validity, and any false entry shows a toast instead of
        // navigating. An empty map contains no false, so with no rows shown the user goes straight
        // on.
        if (exceptionGoodsAdapter.bMap.containsValue(false)) {
            ToastUtils.ToastMessage("请输入正确的异常数");
        } else {
            if (flags == 1) {
                Intent intent = new Intent(UIUtils.getContext(), PostFillWarehouseConfirmationActivity.class);
                // Passes the same mode value 1 to the next screen as an Intent flag.
                intent.addFlags(1);
                intent.putExtra("supplementOrderId", supplementOrderId);
                intent.putExtra("distributionOrderId", distributionOrderId);
                intent.putExtra("machineId", machineId);
                // The JSON comes from the adapter's list, so it carries only the rows with a
                // positive return quantity.
                intent.putExtra("exceptionGoodsList", JSON.toJSONString(exceptionGoodsAdapter.exceptionGoodsList));
                mActivity.startActivity(intent);
            } else {
                Intent intent = new Intent(UIUtils.getContext(), ConfirmationOrderActivity.class);
                // Regular mode forwards the device number, the courier's password and phone under
                // the same extra keys this screen received them with.
                intent.addFlags(1);
                intent.putExtra("deviceNumber", deviceNumber);//设备号
                intent.putExtra("distributionOrderId", distributionOrderId);//配送单号
                intent.putExtra("passWord", passWord);//当前配送员密码
                intent.putExtra("Mb", phoneNum);//当前配送员电话
                intent.putExtra("exceptionGoodsList", JSON.toJSONString(exceptionGoodsAdapter.exceptionGoodsList));
                mActivity.startActivity(intent);
            }
        }
        // The transition is applied after either branch, including the one where only the toast is
        // shown and no activity starts.
        mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.out);
    }
}
