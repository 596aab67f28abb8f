/*
 * Robolectric tests of the login screen. One test checks the input rules that block a login before
 * any request is sent. The other logs in against the test backend: a wrong password leaves the
 * user on the screen with an error toast, and the right one stores the employee and a token and
 * moves on to the orders screen. The backend has to be started before the screen is launched, and
 * settle must run after each tap so that the asynchronous reply is handled before the asserts.
 */
package com.cytaren.logistics;

import static com.cytaren.logistics.AppTestSupport.context;
import static com.cytaren.logistics.AppTestSupport.launch;
import static com.cytaren.logistics.AppTestSupport.settle;
import static com.cytaren.logistics.AppTestSupport.startBackend;
import static com.cytaren.logistics.AppTestSupport.tapLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.activity.UserActivity;
import com.cytaren.logistics.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Types both fields and taps login, then returns the text of the inline hint view so that each
     * failed check can be compared as a plain string. It does not wait for a backend reply, so the
     * backend test calls settle after it.
     */
    private static String clickLogin(LoginActivity login, String phone, String password) {
        tapLogin(login, phone, password);
        return login.tvSuppose().getText().toString();
    }

    @Test
    public void inputChecksStopTheLoginWithTheirMessage() throws Exception {
        LoginActivity login = (LoginActivity) launch();

        assertEquals("请输入手机号", clickLogin(login, "", "123456"));
        // An 11-digit number starting 128 gets the same invalid-number message as a five-digit
        // one, while one starting 138 passes below, so the check covers more than length.
        assertEquals("请输入合法的手机号", clickLogin(login, "12345", "123456"));
        assertEquals("请输入合法的手机号", clickLogin(login, "12800000001", "123456"));
        assertEquals("请输入密码", clickLogin(login, "13800000001", ""));
        // None of the four rejected attempts started another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginAgainstTheBackendStaysOnAWrongPasswordAndOpensTheOrdersOnTheRightOne() throws Exception {
        startBackend();
        LoginActivity login = (LoginActivity) launch();

        clickLogin(login, "13800000001", "000000");
        settle();
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login must leave no token behind.
        assertNull(SPUtils.getString(context(), "token", null));

        clickLogin(login, "13800000001", "123456");
        settle();
        // On success the login screen finishes itself and hands over to the orders screen.
        assertTrue(login.isFinishing());
        assertEquals(UserActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", SPUtils.getString(context(), "employeeId", null));
        assertEquals("张师傅", SPUtils.getString(context(), "employeeName", null));
        assertFalse(SPUtils.getString(context(), "token", "").isEmpty());
    }
}
