package com.cytaren.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytaren.logistics.net.RetrofitManager;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.activity.UserActivity;
import com.cytaren.logistics.utils.SPUtils;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import standin.backend.BackendServer;

/**
 * Runs the app as a user does: the backend stand-in on this machine, the app pointed at it, the
 * launcher activity first and every next screen from the intent that the one before started.
 */
public final class AppTestSupport {

    /** The app keeps its first base URL, so one server serves every test of a sandbox. */
    private static BackendServer server;

    private AppTestSupport() {
    }

    /** Serves the sample data file, with doors that open at once. */
    public static void startBackend() throws IOException {
        startBackend(0);
    }

    /**
     * Serves the sample data file, with doors that open this long after they are asked, and points
     * the app's setting at it.
     */
    public static void startBackend(long doorOpenMillis) throws IOException {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/sample-data.json")),
                StandardCharsets.UTF_8));
        data.put("doorOpenMillis", doorOpenMillis);
        String json = data.toJSONString();
        if (server == null) {
            server = BackendServer.start(json, 0);
        } else {
            server.load(json);
        }
        SPUtils.saveString(context(), "baseUrl", server.baseUrl());
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Calls the backend as the logged-in app would, behind the app's back: what another device or
     * the dispatcher would change. Returns the reply's code.
     */
    public static int callBackend(String path, String requestJson) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("authorization", SPUtils.getString(context(), "token", ""));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("request=" + URLEncoder.encode(requestJson, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getIntValue("code");
        }
    }

    /** Pulls the view's content down with a finger, far enough to refresh. */
    public static void pullDown(View view) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 600; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    /** Lets the main thread's clock run on by this long. */
    public static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Presses the device's back key on the screen. */
    public static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the screen's last permission request with a grant, as the user would. */
    public static void grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission was asked for", request);
        // the system's permission screen, which Robolectric records as a started activity
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Starts the activity that the manifest names as the launcher. */
    public static Activity launch() throws Exception {
        // A tap turns ButterKnife's click debounce off until the main thread runs again; a test
        // that ended before that must not leave the next one unable to tap.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    /** Starts the screen that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the screen that the given one asked for last. */
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        return start(intent);
    }

    /** Types the phone and password and taps 登录. */
    public static void tapLogin(LoginActivity login, String phone, String password) {
        login.etPhoneNum().setText(phone);
        login.etPassword().setText(password);
        // Robolectric's activity reports as focused only the view a test names.
        shadowOf(login).setCurrentFocus(login.btLogin());
        login.btLogin().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in from the launcher screen and opens the orders screen. */
    public static Activity login(String phone, String password) throws Exception {
        LoginActivity login = (LoginActivity) launch();
        tapLogin(login, phone, password);
        settle();
        return next(login);
    }

    /**
     * The orders screen of the sample's first driver, loaded, with the machines' doors opening
     * this long after they are asked.
     */
    public static UserActivity orders(long doorOpenMillis) throws Exception {
        startBackend(doorOpenMillis);
        UserActivity user = (UserActivity) login("13800000001", "123456");
        settle();
        return user;
    }

    public static UserActivity orders() throws Exception {
        return orders(0);
    }

    /**
     * Runs the main thread until the app has no request on the network and nothing left to do now:
     * replies that lead to further requests are followed to the end.
     */
    public static void settle() throws Exception {
        settle(0);
    }

    /**
     * As settle(), letting this many milliseconds pass at each step, as they pass while a user
     * watches the screen: it is drawn again between the replies.
     */
    public static void settle(long stepMillis) throws Exception {
        OkHttpClient client = (OkHttpClient) RetrofitManager.getInstance().mRetrofit.callFactory();
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 5; ) {
            Thread.sleep(20);
            passTime(stepMillis);
            quiet = client.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end) {
                fail("the app is still waiting for the network");
            }
        }
    }

    /** The row at this position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The first button inside the view. */
    public static Button button(View root) {
        if (root instanceof Button) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the view with this id inside the root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the button with this text on the newest dialog showing it. */
    public static void clickDialogButton(String text) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (!dialog.isShowing()) {
                continue;
            }
            View button = findByText(dialog.getWindow().getDecorView(), text);
            if (button != null) {
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no dialog shows a button " + text);
    }

    /** The shown view under the root that shows this text. */
    public static View findByText(View root, String text) {
        if (root instanceof Button || root instanceof TextView) {
            if (text.contentEquals(((TextView) root).getText()) && root.isShown()) {
                return root;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
