/*
 * Every screen built on this class adds itself to ActivityStackManager in onCreate and removes
 * itself in onDestroy, so exitLogic can finish all open screens at once. onCreate always calls
 * initView before initData, so subclasses bind their views before filling them. Permission-gated
 * code runs through performCodeWithPermission, which either runs the callback at once or stores it
 * with its description until onRequestPermissionsResult delivers the answer. The stored callback
 * is shared state between those two methods.
 */
package com.cytaren.logistics.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.cytaren.logistics.R;
import com.cytaren.logistics.manager.ActivityStackManager;
import com.cytaren.logistics.utils.ToastUtils;

/**
 * Base of every screen: it joins the activity stack, builds the screen in initView and fills it
 * in initData, and runs code that needs runtime permissions once they are granted.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This is the only request code this class sends, and onRequestPermissionsResult ignores
     * results that carry any other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Set only when a request is actually sent, and cleared before it is run, so one answer runs
     * it at most once; a second request made before the answer replaces the first callback.
     */
    private PermissionCallback permissionCallback;
    /**
     * The text toasted when the user denies the request.
     */
    private String permissionDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so popAllActivity can reach every live screen.
        ActivityStackManager.getActivityStackManager().pushActivity(this);
        // initView runs first, so views are bound before initData uses them.
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 设置标准状态栏
     */
    protected void setStatusBar() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    /**
     * 初始化ToolBar：标题由布局里的tv_toolbar_title显示，左侧为返回键
     */
    protected void initToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The up arrow this shows arrives as android.R.id.home in onOptionsItemSelected. The bar
        // title is blanked so that the layout's own title view is the only one visible.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // By default the up arrow just closes the screen; subclasses override this to go somewhere
        // else.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 退出应用：关闭所有页面
     */
    protected void exitLogic() {
        ActivityStackManager.getActivityStackManager().popAllActivity();
    }

    /**
     * Runs the callback's hasPermission() at once when every permission is granted; otherwise asks
     * for them and runs hasPermission() or noPermission() on the answer.
     */
    public void performCodeWithPermission(String permissionDes, PermissionCallback callback, String... permissions) {
        // Every permission is checked, with no early exit, and any single missing one forces a
        // request. With no permissions passed, granted stays true and hasPermission runs at once.
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.hasPermission();
        } else {
            this.permissionCallback = callback;
            this.permissionDes = permissionDes;
            // The answer comes back later through onRequestPermissionsResult, not from this call.
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or results that arrive when no callback is waiting, are
        // ignored.
        if (requestCode != PERMISSION_REQUEST_CODE || permissionCallback == null) {
            return;
        }
        // An empty result array counts as denied. Otherwise a single denied permission out of
        // several is enough to make the whole request fail.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // The callback is cleared before it is called, so the callback can start a new request
        // without having it wiped afterwards.
        PermissionCallback callback = permissionCallback;
        permissionCallback = null;
        if (granted) {
            callback.hasPermission();
        } else {
            // The stored description is shown to the user before noPermission runs.
            ToastUtils.ToastMessage(permissionDes);
            callback.noPermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the shared stack so that finished screens are not held there.
        ActivityStackManager.getActivityStackManager().popActivity(this);
    }

    /**
     * Each answered request runs exactly one of these two methods; a request that is granted at
     * once runs hasPermission without asking the user.
     */
    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }
}
