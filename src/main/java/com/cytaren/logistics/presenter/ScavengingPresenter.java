/*
 * Drives the scan and restock screen: showScavengingInfo reads the order extras and the intent
 * flags, and the flags then choose the title, button text and what scanClick does. Flag 0 asks for
 * the camera permission and opens ScanActivity. Flag 1 calls openBefore and any other flag calls
 * openAfter. A successful open request starts polling openStatus every 5 seconds until the status
 * reaches 7 (flag 1) or 9 (flag 2), then opens the next activity. The shared handler holds the
 * pending polls, and detachView clears them.
 */
package com.cytaren.logistics.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.entity.OpenStatusBean;
import com.cytaren.logistics.manager.ContactRequest;
import com.cytaren.logistics.manager.GoToMapManager;
import com.cytaren.logistics.net.RxJavaUtils;
import com.cytaren.logistics.ui.activity.BackyardReplenishmentActivity;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.activity.PreFillWarehouseConfirmationActivity;
import com.cytaren.logistics.ui.activity.ScanActivity;
import com.cytaren.logistics.ui.activity.ScavengingActivity;
import com.cytaren.logistics.utils.LogUtils;
import com.cytaren.logistics.utils.SPUtils;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.ScavengingView;

import java.util.HashMap;
import java.util.Map;

public class ScavengingPresenter extends BasePresenter {

    private Activity mActivity;
    /**
     * Cast in the constructor, so the presenter can only be built with a ScavengingActivity. The
     * cast is needed for performCodeWithPermission.
     */
    private final ScavengingActivity scavengingActivity;
    /**
     * Raw intent flags. ScanPresenter adds 1 or 2, and the value is 0 when the launching intent
     * adds none.
     */
    private int flags;
    private String supplementStatus;
    private String supplementOrderId;
    private String machineId;
    private String distributionOrderId;
    private ScavengingView mScavengingView;

    public ScavengingPresenter(Activity activity, ScavengingView scavengingView) {
        this.mActivity = activity;
        this.mScavengingView = scavengingView;
        scavengingActivity = (ScavengingActivity) activity;
        attachView(mScavengingView);
    }

    public void showScavengingInfo() {
        Intent intent = mActivity.getIntent();
        //flags判断是扫码开仓 扫码补筷子 扫码补商品
        flags = intent.getFlags();
        machineId = intent.getStringExtra("machineId");
        LogUtils.e(machineId);
        supplementStatus = intent.getStringExtra("supplementStatus");
        supplementOrderId = intent.getStringExtra("supplementOrderId");
        distributionOrderId = intent.getStringExtra("distributionOrderId");


        /**
         * 根据补货类型显示ui
         * flags 等于0 即正常订单  等于1 补筷子    其他的补商品
         */
        if (flags == 0) {
            displayTitleInfo("扫码开仓", "扫码开仓", R.drawable.scan_code);
        } else if (flags == 1) {
            displayTitleInfo("扫码补货", "补筷子", R.drawable.bukuanzi);
        } else {
            displayTitleInfo("扫码补货", "补商品", R.drawable.bushangping);
        }
    }

    /**
     * 显示顶部标题信息
     */
    private void displayTitleInfo(String title, String buttonText, int imageId) {
        mScavengingView.tvToolbarTitle().setText(title);
        mScavengingView.btScan().setText(buttonText);
        mScavengingView.ivBg().setImageResource(imageId);

    }

    /**
     * 点击补筷子时  请求此接口  返回后开始监测补货状态
     */
    private void requestOpenBefore() {
        // Only the order id and the stored employeeId are sent. The reply body is not read, and
        // any onNext just starts polling.
        Map<String, String> request = new HashMap<>();
        request.put("supplementOrderId", supplementOrderId);
        request.put("employeeId", SPUtils.getString(UIUtils.getContext(), "employeeId", ""));
        RxJavaUtils requestNetwork = new RxJavaUtils(mActivity);
        requestNetwork.setOnRequestNetwork(new RxJavaUtils.OnRequestNetwork() {
            @Override
            public void onStart() {
                // Disabling the button stops a second open request. It stays disabled through the
                // polling and is re-enabled on an error or once the target status is reached.
                mScavengingView.btScan().setEnabled(false);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onInvalid(String msg) {
                ToastUtils.ToastMessage(msg);
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                mActivity.startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.ToastMessage(msg);
                mScavengingView.btScan().setEnabled(true);
            }

            @Override
            public void onNext(BaseResponse data) {
                replenishmentStatusMonitor();
            }
        });
        requestNetwork.requestNetwork(getApiService().openBefore(ContactRequest.getInstance().getRequest(request)));
    }

    /**
     * 补货状态监测 根据返回状态 跳转下一步
     */
    private void replenishmentStatusMonitor() {
        // Each poll builds a new request map and RxJavaUtils instance, and only supplementOrderId
        // is sent.
        Map<String, String> request = new HashMap<>();
        request.put("supplementOrderId", supplementOrderId);
        RxJavaUtils requestNetwork = new RxJavaUtils(mActivity);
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
                mActivity.startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.ToastMessage(msg);
                // An error ends the polling loop. The re-enabled button lets the user start the
                // open request again.
                mScavengingView.btScan().setEnabled(true);
            }

            @Override
            public void onNext(BaseResponse data) {
                // data.data is parsed as JSON into OpenStatusBean, and only its supplementStatus
                // is used.
                OpenStatusBean openStatusBean = JSON.parseObject(data.data, OpenStatusBean.class);
                int status = openStatusBean.supplementStatus;
                //判断是否成功 成功跳转下一步  否则失败  5s继续请求
                if (flags == 1) {
                    if (status == 7) {
                        toActivity(PreFillWarehouseConfirmationActivity.class);
                        mScavengingView.btScan().setEnabled(true);
                    } else {
                        failureToActivity();
                    }

                }
                if (flags == 2) {
                    if (status == 9) {
                        toActivity(BackyardReplenishmentActivity.class);
                        mScavengingView.btScan().setEnabled(true);
                    } else {
                        failureToActivity();
                    }

                }
            }
        });
        requestNetwork.requestNetwork(getApiService().openStatus(ContactRequest.getInstance().getRequest(request)), false);
    }

    /**
     * 5s继续请求
     */
    private void failureToActivity() {
        // Each failed check schedules one delayed retry on the shared handler. The loop goes on
        // until the status matches, an error arrives or detachView clears the handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                replenishmentStatusMonitor();
            }
        }, 5000);

    }

    /**
     * Created when the presenter is constructed, so its runnables run on that thread's looper.
     * Every retry shares this handler.
     */
    private Handler handler = new Handler();

    /**
     * 点击补商品时  请求此接口  返回后开始监测补货状态
     */
    private void requestOpenAfter() {
        // Mirrors requestOpenBefore but calls openAfter. Both feed the same polling, which tells
        // them apart only by flags.
        Map<String, String> request = new HashMap<>();
        request.put("supplementOrderId", supplementOrderId);
        request.put("employeeId", SPUtils.getString(UIUtils.getContext(), "employeeId", ""));
        RxJavaUtils requestNetwork = new RxJavaUtils(mActivity);
        requestNetwork.setOnRequestNetwork(new RxJavaUtils.OnRequestNetwork() {
            @Override
            public void onStart() {
                mScavengingView.btScan().setEnabled(false);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onInvalid(String msg) {
                ToastUtils.ToastMessage(msg);
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                mActivity.startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                mScavengingView.btScan().setEnabled(true);
                ToastUtils.ToastMessage(msg);
            }

            @Override
            public void onNext(BaseResponse data) {
                replenishmentStatusMonitor();
            }
        });
        requestNetwork.requestNetwork(getApiService().openAfter(ContactRequest.getInstance().getRequest(request)));
    }

    /**
     * 进入扫描界面  权限判断
     */
    private void toScan() {
        // With the camera permission, ScanActivity opens with the order extras plus
        // supplementStatus, which ScanPresenter needs to choose the next flag. Without the
        // permission nothing happens.
        scavengingActivity.performCodeWithPermission("示例应用(配送)请求访问相机权限", new BaseActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                Intent intent = new Intent(UIUtils.getContext(), ScanActivity.class);
                intent.putExtra("machineId", machineId);
                intent.putExtra("supplementOrderId", supplementOrderId);
                intent.putExtra("distributionOrderId", distributionOrderId);
                intent.putExtra("supplementStatus", supplementStatus);
                mActivity.startActivity(intent);
            }

            @Override
            public void noPermission() {

            }
        }, Manifest.permission.CAMERA);

    }

    /**
     * 跳转下一步activity
     */
    private void toActivity(Class cls) {
        // Forwards the order ids and machineId but not flags or supplementStatus.
        Intent intent = new Intent(UIUtils.getContext(), cls);
        intent.putExtra("supplementOrderId", supplementOrderId);
        intent.putExtra("distributionOrderId", distributionOrderId);
        intent.putExtra("machineId", machineId);
        mActivity.startActivity(intent);

    }

    public void scanClick() {
        if (flags == 0) {
            toScan();
        } else if (flags == 1) {
            requestOpenBefore();
        } else {
            requestOpenAfter();
        }
    }

    public void toMap() {
        GoToMapManager.toMap(distributionOrderId, supplementOrderId, mActivity);
        mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.out);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Passing null removes every pending callback and message, which stops the 5 s polling
        // once the view is detached.
        handler.removeCallbacksAndMessages(null);
    }
}
