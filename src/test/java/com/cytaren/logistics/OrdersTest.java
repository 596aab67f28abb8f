/*
 * Robolectric tests of the orders list reached after login. They cover how orders are grouped,
 * sorted and given buttons, pull-to-refresh, a token the backend has dropped, logout, starting,
 * terminating and return-confirming an order, and the history list. Most tests start from
 * orders(), which logs in the employee who has orders; two log in an employee with none. rows
 * flattens the list into short strings so that a whole ordering can be compared in one assert.
 * Changes made straight through callBackend stand for actions taken elsewhere, which the list must
 * pick up when it reloads.
 */
package com.cytaren.logistics;

import static com.cytaren.logistics.AppTestSupport.button;
import static com.cytaren.logistics.AppTestSupport.callBackend;
import static com.cytaren.logistics.AppTestSupport.clickDialogButton;
import static com.cytaren.logistics.AppTestSupport.grantRequestedPermissions;
import static com.cytaren.logistics.AppTestSupport.login;
import static com.cytaren.logistics.AppTestSupport.next;
import static com.cytaren.logistics.AppTestSupport.orders;
import static com.cytaren.logistics.AppTestSupport.passTime;
import static com.cytaren.logistics.AppTestSupport.pressBack;
import static com.cytaren.logistics.AppTestSupport.pullDown;
import static com.cytaren.logistics.AppTestSupport.row;
import static com.cytaren.logistics.AppTestSupport.settle;
import static com.cytaren.logistics.AppTestSupport.startBackend;
import static com.cytaren.logistics.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cytaren.logistics.ui.activity.ConfirmationOrderActivity;
import com.cytaren.logistics.ui.activity.DeliveryDetailActivity;
import com.cytaren.logistics.ui.activity.ExceptionGoodsReportActivity;
import com.cytaren.logistics.ui.activity.HistoryActivity;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.activity.ReplenishmentMapActivity;
import com.cytaren.logistics.ui.activity.TerminationActivity;
import com.cytaren.logistics.ui.activity.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /** Each order row as "number button", the history row as "history". */
    private static List<String> rows(UserActivity user) {
        // A row without a deliver-number view is the history entry. Order rows get their button
        // text appended only when the button is visible, so an order with a hidden button shows
        // its number alone.
        RecyclerView list = user.rvDispatch();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row.findViewById(R.id.tv_deliver_num) == null) {
                rows.add("history");
            } else {
                Button button = button(row);
                rows.add(text(row, R.id.tv_deliver_num)
                        + (button.getVisibility() == View.VISIBLE ? " " + button.getText() : ""));
            }
        }
        return rows;
    }

    /**
     * Taps the single button of an order row and lets the resulting dialog or screen settle.
     */
    private static void tapButtonOfRow(UserActivity user, int position) throws Exception {
        button(row(user.rvDispatch(), position)).performClick();
        settle();
    }

    @Test
    public void ordersListShowsTheEmployeeAndTheOrdersGroupedAndSorted() throws Exception {
        UserActivity user = orders();

        assertEquals("张师傅", user.tvUserName().getText().toString());
        assertEquals("工号: 1001", user.tvJobNum().getText().toString());
        assertEquals("手机: 13800000001", user.tvPhoneNum().getText().toString());
        // in delivery, then waiting by start time, the two that start at the same time as the backend
        // sends them (the one not ready has no button), then the rest
        assertEquals(Arrays.asList("20261216001 终  止", "20261216002 终  止", "20261217001 出  发", "20261217002",
                "20261215001 返仓确认", "history"), rows(user));
        // Row 2 is the first waiting order, the one that can start.
        View firstWaiting = row(user.rvDispatch(), 2);
        assertEquals("26份", text(firstWaiting, R.id.tv_replenish_num));
        assertEquals("2个", text(firstWaiting, R.id.tv_equipment_num));
        assertEquals("沪A67890", text(firstWaiting, R.id.car_num));
        // a group's state icon shows on its first row only
        int[] shown = {View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE};
        // The loop checks only the five order rows. The history row has no state icon.
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i], row(user.rvDispatch(), i).findViewById(R.id.iv_deliver_state).getVisibility());
        }
        // the row without a button drawn again for the order that can start, as when the list scrolls
        View notReady = row(user.rvDispatch(), 3);
        // Binds position 2's data into row 3's holder. The button hidden for the not-ready order
        // must come back visible with the start text; if bind did not reset visibility, the old
        // GONE would stick.
        user.rvDispatch().getAdapter().bindViewHolder(user.rvDispatch().getChildViewHolder(notReady), 2);
        assertEquals(View.VISIBLE, button(notReady).getVisibility());
        assertEquals("出  发", button(notReady).getText().toString());
    }

    @Test
    public void anEmployeeWithoutOrdersSeesTheEmptyState() throws Exception {
        startBackend();
        // This employee has no orders. Login returns the orders screen directly.
        UserActivity user = (UserActivity) login("13900000002", "654321");
        settle();

        // The empty state replaces both the list and its header.
        assertEquals(View.VISIBLE, user.rlNoDispatch().getVisibility());
        assertEquals(View.GONE, user.rvDispatch().getVisibility());
        assertEquals(View.GONE, user.tvDispatch().getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheOrdersFromTheBackend() throws Exception {
        UserActivity user = orders();
        // the order is started from somewhere else
        assertEquals(1, callBackend("distributionOrder/setOut", "{\"distributionOrderId\":\"20261217001\"}"));

        // pullDown starts the refresh, passTime lets its delayed work run, and settle then waits
        // for the backend's reply.
        pullDown(user.swMine());
        passTime(1000);
        settle();

        // The order started elsewhere now shows the terminate button, like those in delivery.
        assertEquals("20261217001 终  止", rows(user).get(2));
    }

    @Test
    public void aTokenTheBackendNoLongerKnowsSendsTheUserToLogin() throws Exception {
        UserActivity user = orders();
        // logged out from elsewhere
        assertEquals(1, callBackend("employee/logout", "{}"));

        pullDown(user.swMine());
        passTime(1000);
        settle();

        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The dropped token both shows the expiry toast and sends the user back to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutAsksFirstThenReturnsToLoginWithTheOtherScreensClosed() throws Exception {
        UserActivity user = orders();

        user.findViewById(R.id.ll_exit).performClick();
        // Answering no closes the dialog and keeps the user on the list.
        clickDialogButton("否");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(user.isFinishing());

        // Lets the first dialog's dismissal finish before the exit view is tapped again.
        settle();
        user.findViewById(R.id.ll_exit).performClick();
        clickDialogButton("是");
        settle();

        assertTrue(user.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
        // the token is gone
        assertEquals(112, callBackend("distributionOrder/getDistributingOrders", "{\"employeeId\":\"1001\"}"));
    }

    @Test
    public void startingADeliveryAsksThenOpensItsRouteMap() throws Exception {
        UserActivity user = orders();

        // The start dialog's yes leads to a coarse-location request, and the map opens only after
        // it is granted.
        tapButtonOfRow(user, 2);
        clickDialogButton("是");
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(user).getLastRequestedPermission().requestedPermissions[0]);
        grantRequestedPermissions(user);
        settle();

        ReplenishmentMapActivity map = next(user);
        assertEquals("20261217001", map.getIntent().getStringExtra("distributionOrderId"));
        settle();
        // Pressing back from the map returns to a fresh orders screen. There the started order has
        // moved into the in-delivery group with a terminate button.
        pressBack(map);
        UserActivity back = next(map);
        settle();
        assertEquals(Arrays.asList("20261216001 终  止", "20261216002 终  止", "20261217001 终  止", "20261217002",
                "20261215001 返仓确认", "history"), rows(back));
    }

    @Test
    public void terminatingSendsTheRemarkAndTheListReloads() throws Exception {
        UserActivity user = orders();

        tapButtonOfRow(user, 0);
        // The request intent is peeked before next takes the started screen, so the result can
        // later be delivered against that same request.
        Intent request = shadowOf(user).peekNextStartedActivityForResult().intent;
        TerminationActivity termination = next(user);
        termination.etTerminationReason().setText("车辆故障");
        // Submitting the remark closes the termination screen once the backend has replied.
        termination.findViewById(R.id.bt_position).performClick();
        settle();
        assertTrue(termination.isFinishing());

        // Even a cancelled result reloads the list. The terminated order leaves the in-delivery
        // group and is listed after the existing return-confirmation order.
        shadowOf(user).receiveResult(request, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(Arrays.asList("20261216002 终  止", "20261217001 出  发", "20261217002", "20261215001 返仓确认",
                "20261216001 返仓确认", "history"), rows(user));
    }

    @Test
    public void returnConfirmationTakesTheExceptionsAndCompletesTheOrder() throws Exception {
        UserActivity user = orders();

        // Row 4 is the order awaiting return confirmation.
        tapButtonOfRow(user, 4);
        ConfirmationOrderActivity confirmation = next(user);
        settle();
        assertEquals("20261215001", confirmation.tvDeliverNum().getText().toString());
        assertEquals("30份", confirmation.tvReplenishNum().getText().toString());
        View rice = row(confirmation.rvForward(), 0);
        assertEquals("红烧鸡腿饭", text(rice, R.id.tv_product_name));
        assertEquals("2", text(rice, R.id.tv_under_num));
        // No exception has been recorded yet, so the error column shows the placeholder.
        assertEquals("_ _", text(rice, R.id.tv_error_num));

        confirmation.findViewById(R.id.bt_exception).performClick();
        ExceptionGoodsReportActivity report = next(confirmation);
        settle();
        // Only one good can be reported on this order.
        assertEquals(1, report.rvExceptionGoods().getAdapter().getItemCount());
        // the row drawn again, as when it scrolls back: one check, one message
        View reported = row(report.rvExceptionGoods(), 0);
        // Rebinds the same holder, as scrolling would, before typing. The toast count below must
        // therefore rise by exactly one.
        report.rvExceptionGoods().getAdapter().bindViewHolder(report.rvExceptionGoods().getChildViewHolder(reported), 0);
        int toasts = ShadowToast.shownToastCount();
        ((EditText) reported.findViewById(R.id.et_exception_num)).setText("99");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        ((EditText) row(report.rvExceptionGoods(), 0).findViewById(R.id.et_exception_num)).setText("1");
        report.findViewById(R.id.bt_confirm).performClick();
        ConfirmationOrderActivity withExceptions = next(report);
        settle();
        assertEquals("1", text(row(withExceptions.rvForward(), 0), R.id.tv_error_num));

        withExceptions.findViewById(R.id.bt_confirm).performClick();
        clickDialogButton("是");
        settle();
        // After the final yes, the confirmed order drops out of the new orders screen.
        UserActivity after = next(withExceptions);
        settle();
        assertEquals(Arrays.asList("20261216001 终  止", "20261216002 终  止", "20261217001 出  发", "20261217002", "history"),
                rows(after));
    }

    @Test
    public void aReturnWhoseGoodsDidNotLoadIsNotConfirmed() throws Exception {
        UserActivity user = orders();
        ConnectivityManager connectivity = (ConnectivityManager) user.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the order details never load, so a confirmation must be refused
        // with a toast while the screen stays open.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        tapButtonOfRow(user, 4);
        ConfirmationOrderActivity confirmation = next(user);
        confirmation.findViewById(R.id.bt_confirm).performClick();
        clickDialogButton("是");

        assertEquals("配送单未加载，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(confirmation.isFinishing());
    }

    @Test
    public void historyListsFinishedOrdersNewestFirstAndOpensTheirGoods() throws Exception {
        UserActivity user = orders();

        // Row 5 is the history entry that rows reports as "history".
        row(user.rvDispatch(), 5).performClick();
        HistoryActivity history = next(user);
        settle();
        RecyclerView list = history.rvHistory();
        // Both finished orders are listed, newest first. Each row shows its completion state.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("20261212001", text(row(list, 0), R.id.tv_deliver_num));
        assertEquals("异常完成", text(row(list, 0), R.id.tv_state));
        assertEquals("20261210001", text(row(list, 1), R.id.tv_deliver_num));
        assertEquals("正常完成", text(row(list, 1), R.id.tv_state));
        assertEquals("2.8h", text(row(list, 1), R.id.tv_use_time));

        // Opening an older order shows its goods, with the recorded error count of 1.
        row(list, 1).performClick();
        DeliveryDetailActivity detail = next(history);
        settle();
        assertEquals("9份", detail.tvReplenishNum().getText().toString());
        View goods = row(detail.rvForward(), 0);
        assertEquals("红烧鸡腿饭", text(goods, R.id.tv_product_name));
        assertEquals("1", text(goods, R.id.tv_error_num));
    }

    @Test
    public void anEmployeeWithoutHistorySeesTheEmptyState() throws Exception {
        startBackend();
        UserActivity user = (UserActivity) login("13900000002", "654321");
        settle();

        user.findViewById(R.id.lv_dispatch_history).performClick();
        HistoryActivity history = next(user);
        settle();

        // For the employee without history, the empty-history view replaces the list.
        assertEquals(View.VISIBLE, history.llNoHistory().getVisibility());
        assertEquals(View.GONE, history.rvHistory().getVisibility());
    }
}
