package com.cytaren.logistics;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.utils.SPUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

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
        final LoginActivity login = (LoginActivity) launch();
        tapLogin(login, phone, password);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        return next(login);
    }

    /** Lets the main thread run until the condition holds, as replies arrive from the network. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(5);
        }
    }

    /** Runs the main thread until every request sent so far is answered. */
    public static void settle() throws Exception {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The shown dialog's message views, one text each. */
    public static View findByText(View root, String text) {
        if (root instanceof Button || root instanceof TextView) {
            if (text.contentEquals(((TextView) root).getText()) && root.isShown()) {
                return root;
            }
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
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
