/*
 * Reads the order extras from the hosting activity's intent, mounts a camera scan fragment into
 * its container, and sends each decoded value to the server through scanCode. A successful
 * response opens ScavengingActivity with an intent flag chosen from supplementStatus. A failed
 * decode, a server error or a rejected code closes the activity instead. initScan must run before
 * any scan result arrives, because the callbacks read the fields it fills.
 */
package com.cytaren.logistics.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.manager.ContactRequest;
import com.cytaren.logistics.net.RxJavaUtils;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.activity.ScavengingActivity;
import com.cytaren.logistics.utils.SPUtils;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class ScanPresenter extends BasePresenter {


    /**
     * Host activity, used for its intent and fragment manager, for starting the next screens and
     * for finishing itself.
     */
    private AppCompatActivity mActivity;
    /**
     * Filled by initScan from the intent. onNext calls equals on it, so the extra has to be
     * present before a successful scan response comes back.
     */
    private String supplementStatus;
    private String supplementOrderId;
    private String machineId;
    private String distributionOrderId;

    public ScanPresenter(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
        attachView();
    }

    public void initScan() {

        Intent intent = mActivity.getIntent();
        machineId = intent.getStringExtra("machineId");
        supplementStatus = intent.getStringExtra("supplementStatus");
        supplementOrderId = intent.getStringExtra("supplementOrderId");
        distributionOrderId = intent.getStringExtra("distributionOrderId");
        /**
         * 执行扫面Fragment的初始化操作
         */
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);

        // analyzeCallback sends each decode to scanCode, and on a failed decode it ends the
        // activity.
        captureFragment.setAnalyzeCallback(analyzeCallback);

        /**
         * 替换我们的扫描控件
         */
        mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    /**
     * A field initialiser, so the callback already exists when initScan hands it to the fragment.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            //截取扫码后的字符串
            int lastIndexOf = result.lastIndexOf("=");
            // Keeps only the text after the last '=': "x?id=42" yields "42". With no '=',
            // lastIndexOf is -1 and substring(0) keeps the whole string.
            String substring = result.substring(lastIndexOf + 1);
            scanCode(substring);
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode closes the screen rather than leaving the scanner open for another
            // try.
            ToastUtils.ToastMessage("扫码失败");
            mActivity.finish();
        }
    };

    /**
     * @param machineId 机器ID
     */
    private void scanCode(String machineId) {
        // The scanned value is sent as machineId. The parameter hides the field, so the machineId
        // read from the intent stays unchanged, and that field is what toScavenging forwards.
        Map<String, String> request = new HashMap<>();
        request.put("machineId", machineId);
        request.put("supplementOrderId", supplementOrderId);
        // employeeId comes from shared preferences, with an empty-string default when it was never
        // saved.
        request.put("employeeId", SPUtils.getString(UIUtils.getContext(), "employeeId", ""));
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
                mActivity.finish();
            }

            @Override
            public void onNext(BaseResponse data) {
                // Code 1 picks the next screen from the status: "6" or "7" gives flag 1, and "8"
                // or "9" gives flag 2. Any other status does nothing and shows no message.
                if (data.code == 1) {
                    if (supplementStatus.equals("6") || supplementStatus.equals("7")) {
                        toScavenging(1);
                    } else if (supplementStatus.equals("8") || supplementStatus.equals("9")) {
                        toScavenging(2);
                    }
                } else {
                    ToastUtils.ToastMessage(data.message);
                    mActivity.finish();
                }

            }
        });
        requestNetwork.requestNetwork(getApiService().scanCode(ContactRequest.getInstance().getRequest(request)));
    }

    private void toScavenging(int flag) {
        Intent intent = new Intent(UIUtils.getContext(), ScavengingActivity.class);
        // The int is added as intent flags. ScavengingPresenter reads it back with getFlags, where
        // 1 takes the 补筷子 branch and 2 the 补商品 branch.
        intent.addFlags(flag);
        intent.putExtra("supplementOrderId", supplementOrderId);
        intent.putExtra("distributionOrderId", distributionOrderId);
        intent.putExtra("machineId", machineId);
        mActivity.startActivity(intent);

    }
}
