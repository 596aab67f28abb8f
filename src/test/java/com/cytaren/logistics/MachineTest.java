/*
 * Robolectric tests that take supplement order 2802 at the first stop through unloading, scanning
 * the machine, opening and confirming the front store, filling and confirming the back store, and
 * exception handling. The helpers build on each other: orders logs in and shows the list, openMap
 * opens a stop's route map, unloadAtTheBackend marks goods unloaded directly on the backend, and
 * scanScreen, scan, frontStoreScreen and frontStoreConfirmation each go one step further along the
 * same path. Each step taps a view, takes the screen it started with next, and calls settle so
 * that backend replies and posted work have run before anything is asserted. The scan screen's
 * intent flags and its supplementStatus extra tell which store a scan is for.
 */
package com.cytaren.logistics;

import static com.cytaren.logistics.AppTestSupport.callBackend;
import static com.cytaren.logistics.AppTestSupport.clickDialogButton;
import static com.cytaren.logistics.AppTestSupport.grantRequestedPermissions;
import static com.cytaren.logistics.AppTestSupport.next;
import static com.cytaren.logistics.AppTestSupport.orders;
import static com.cytaren.logistics.AppTestSupport.passTime;
import static com.cytaren.logistics.AppTestSupport.row;
import static com.cytaren.logistics.AppTestSupport.settle;
import static com.cytaren.logistics.AppTestSupport.text;
import static com.cytaren.logistics.RouteMapTest.openMap;
import static com.cytaren.logistics.RouteMapTest.stops;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cytaren.logistics.ui.activity.BackyardReplenishmentActivity;
import com.cytaren.logistics.ui.activity.DeliveryOfGoodsActivity;
import com.cytaren.logistics.ui.activity.ExceptionGoodsReportActivity;
import com.cytaren.logistics.ui.activity.ExceptionHandlingActivity;
import com.cytaren.logistics.ui.activity.PostFillWarehouseConfirmationActivity;
import com.cytaren.logistics.ui.activity.PreFillWarehouseConfirmationActivity;
import com.cytaren.logistics.ui.activity.ReplenishmentMapActivity;
import com.cytaren.logistics.ui.activity.ScanActivity;
import com.cytaren.logistics.ui.activity.ScavengingActivity;
import com.cytaren.logistics.ui.activity.UserActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** At the first stop of the order in delivery: machine M2802, rice in its back store, chopsticks in front. */
@RunWith(RobolectricTestRunner.class)
public class MachineTest {

    /**
     * The QR code of the order's machine. The mismatch test changes only the machineId.
     */
    private static final String MACHINE_QR = "https://qr.example/machine?machineId=M2802";

    /**
     * Records the unload on the backend without going through the unload screen. gathers is a JSON
     * array string of gather entries, and the call must answer 1, as every backend call in these
     * tests does on success.
     */
    private static void unloadAtTheBackend(String gathers) throws Exception {
        JSONObject request = new JSONObject();
        request.put("supplementOrderId", "2802");
        request.put("quantityGather", gathers);
        assertEquals(1, callBackend("supplementOrder/dump", request.toJSONString()));
    }

    /** The route map's 上架 button of the first stop, once its goods are unloaded. */
    private static ScavengingActivity scanScreen(ReplenishmentMapActivity map) throws Exception {
        // The stop's state view leads to the scan screen. Callers therefore unload first, as the
        // condition in the javadoc requires.
        row(map.rvReplenish(), 0).findViewById(R.id.tv_state).performClick();
        ScavengingActivity scavenging = next(map);
        settle();
        return scavenging;
    }

    /** Taps the scan button, grants the camera the first time, and holds this QR code (or none) in front of it. */
    private static ScanActivity scan(ScavengingActivity scavenging, String qrCode) throws Exception {
        scavenging.btScan().performClick();
        // The permission is granted only when it is not already held, so a second scan in the same
        // test goes straight to the camera.
        if (scavenging.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            grantRequestedPermissions(scavenging);
        }
        // Sets the code the capture screen will report once it opens. Null stands for a failed
        // read, which the no-code test relies on.
        CaptureFragment.showQrCode(qrCode);
        ScanActivity scan = next(scavenging);
        settle();
        return scan;
    }

    /** From the orders, with the first stop unloaded, to the screen that scans its machine. */
    private static ScavengingActivity unloadedStopScanScreen(long doorOpenMillis) throws Exception {
        // doorOpenMillis goes to orders and, as the polling test shows, delays the front door's
        // opening by that many milliseconds. A value of 0 makes the door report open at once.
        UserActivity user = orders(doorOpenMillis);
        unloadAtTheBackend("[{\"gather\":\"511,10\"},{\"gather\":\"611,20\"}]");
        return scanScreen(openMap(user, 0));
    }

    /** The machine scanned: the screen that opens its front store. */
    private static ScavengingActivity frontStoreScreen(long doorOpenMillis) throws Exception {
        // A matching scan starts a second ScavengingActivity, the front-store screen, from the
        // scanner rather than from the first scan screen.
        ScavengingActivity frontStore = next(scan(unloadedStopScanScreen(doorOpenMillis), MACHINE_QR));
        settle();
        return frontStore;
    }

    /** The front store opened at once: its confirmation screen. */
    private static PreFillWarehouseConfirmationActivity frontStoreConfirmation() throws Exception {
        ScavengingActivity frontStore = frontStoreScreen(0);
        // With a zero delay the door is open on the first check, so the confirmation screen starts
        // without moving the clock.
        frontStore.btScan().performClick();
        settle();
        PreFillWarehouseConfirmationActivity confirm = next(frontStore);
        settle();
        return confirm;
    }

    @Test
    public void unloadingChecksTheCountsThenOpensTheScan() throws Exception {
        ReplenishmentMapActivity map = openMap(orders(), 0);
        // The upload area of the first stop opens the unload screen, which lists back-store goods
        // in rvAfter and front-store goods in rvForward.
        row(map.rvReplenish(), 0).findViewById(R.id.ll_upload).performClick();
        DeliveryOfGoodsActivity unload = next(map);
        settle();

        assertEquals("30份 余货充足", unload.tvQuantity().getText().toString());
        View rice = row(unload.rvAfter(), 0);
        assertEquals("红烧鸡腿饭", text(rice, R.id.tv_product_name));
        assertEquals("一次性筷子", text(row(unload.rvForward(), 0), R.id.tv_product_name));
        // the row drawn again, as when it scrolls back: one check, one message
        unload.rvAfter().getAdapter().notifyDataSetChanged();
        // The same view object comes back after the rebind. A text watcher added on every bind
        // would pile up, so the toast count below must rise by exactly one.
        assertSame(rice, row(unload.rvAfter(), 0));
        int toasts = ShadowToast.shownToastCount();
        ((EditText) rice.findViewById(R.id.et_under_num)).setText("11");
        // The value 11 is refused here and 10 is accepted below, which puts the rice limit at 10.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        unload.findViewById(R.id.bt_confirm).performClick();
        settle();
        // Confirming with a count that is still invalid shows this toast and starts nothing.
        assertEquals("请输入正确的下货数", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unload).getNextStartedActivity());

        ((EditText) rice.findViewById(R.id.et_under_num)).setText("10");
        unload.findViewById(R.id.bt_confirm).performClick();
        settle();
        ScavengingActivity scavenging = next(unload);
        // Status 6 is what the scan screen receives after unloading a stop that has front-store
        // goods. The next test gets 8 for a stop with back-store goods only.
        assertEquals("6", scavenging.getIntent().getStringExtra("supplementStatus"));
        assertEquals("扫码开仓", scavenging.btScan().getText().toString());
    }

    @Test
    public void unloadingAMachineWithOnlyBackStoreGoodsScansForTheBackStore() throws Exception {
        ReplenishmentMapActivity map = openMap(orders(), 0);
        // Navigating to the third stop moves it to the top of the route, so row 0 is now the
        // machine with only back-store goods.
        row(map.rvReplenish(), 2).findViewById(R.id.bt_navigation1).performClick();
        settle();
        assertEquals("莲园路500号", stops(map).get(0));
        row(map.rvReplenish(), 0).findViewById(R.id.ll_upload).performClick();
        DeliveryOfGoodsActivity unload = next(map);
        settle();

        // With no front-store goods the bottom section is hidden, and confirming needs no counts.
        assertEquals(View.GONE, unload.llBottom().getVisibility());
        unload.findViewById(R.id.bt_confirm).performClick();
        settle();
        // Status 8 sends the scan straight to the back store, skipping the front-store steps.
        assertEquals("8", next(unload).getIntent().getStringExtra("supplementStatus"));
    }

    @Test
    public void scanningTheStopsMachineOpensItsFrontStore() throws Exception {
        ScavengingActivity frontStore = frontStoreScreen(0);

        // Flags 1 mark the front-store screen. The back-store screen gets 2, and a rescan after
        // exception handling gets 0.
        assertEquals(1, frontStore.getIntent().getFlags());
        assertEquals("扫码补货", frontStore.tvToolbarTitle().getText().toString());
        assertEquals("补筷子", frontStore.btScan().getText().toString());
    }

    @Test
    public void scanningAnotherMachineOrNoCodeClosesTheScan() throws Exception {
        ScavengingActivity scavenging = unloadedStopScanScreen(0);

        // The mismatch toast shows and the scanner closes itself instead of opening a store.
        ScanActivity wrongMachine = scan(scavenging, "https://qr.example/machine?machineId=M2803");
        assertEquals("扫描的机器与补货单不符", ShadowToast.getTextOfLatestToast());
        assertTrue(wrongMachine.isFinishing());

        // Runs the first scanner's finish before the scan button is tapped again.
        settle();
        // The camera permission is already held by now, so no grant happens on this pass.
        ScanActivity noCode = scan(scavenging, null);
        assertEquals("扫码失败", ShadowToast.getTextOfLatestToast());
        assertTrue(noCode.isFinishing());
    }

    @Test
    public void theFrontStoreOpensThenItsCountsAreConfirmed() throws Exception {
        PreFillWarehouseConfirmationActivity confirm = frontStoreConfirmation();

        // The 20 here matches the 611,20 gather sent by the unload helper.
        assertEquals("20份 余货充足", confirm.tvQuantity().getText().toString());
        View chopsticks = row(confirm.rvForward(), 0);
        assertEquals("一次性筷子", text(chopsticks, R.id.tv_product_name));
        // the row drawn again, as when it scrolls back: one check, one message
        confirm.rvForward().getAdapter().notifyDataSetChanged();
        assertSame(chopsticks, row(confirm.rvForward(), 0));
        int toasts = ShadowToast.shownToastCount();
        ((EditText) chopsticks.findViewById(R.id.et_under_num)).setText("21");
        // The value 21 is over 20, so the check fires once even after the rebind and the confirm
        // button is disabled. 18 then fits.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("上架数应小于应下货数", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.btConfirm().isEnabled());
        ((EditText) chopsticks.findViewById(R.id.et_under_num)).setText("18");
        confirm.btConfirm().performClick();
        // Two dialogs must each be answered yes before the front-store counts are sent.
        clickDialogButton("是");
        clickDialogButton("是");
        settle();

        ScavengingActivity backStore = next(confirm);
        // Flags 2 with status 8 mean the scan screen now opens the back store.
        assertEquals(2, backStore.getIntent().getFlags());
        assertEquals("8", backStore.getIntent().getStringExtra("supplementStatus"));
    }

    @Test
    public void pollingTheDoorGoesOnEveryFiveSecondsUntilItIsOpen() throws Exception {
        // The door opens one second after the orders load, so the check made on the tap finds it
        // closed and disables the button while polling goes on.
        ScavengingActivity frontStore = frontStoreScreen(1000);
        frontStore.btScan().performClick();
        settle();
        assertNull("door still closed", shadowOf(frontStore).getNextStartedActivity());
        assertFalse(frontStore.btScan().isEnabled());

        // The real sleep lets the door's 1000 ms delay pass, and passTime reaches the next poll
        // five seconds on. The poll sees the door open only when both have happened.
        Thread.sleep(1000);
        passTime(5000);
        settle();
        assertEquals(PreFillWarehouseConfirmationActivity.class.getName(),
                shadowOf(frontStore).getNextStartedActivity().getComponent().getClassName());
        // Ten more seconds would span two more polls. No second confirmation screen means polling
        // stopped once the door was open.
        passTime(10000);
        settle();
        assertNull("no polling after the door opened", shadowOf(frontStore).getNextStartedActivity());
    }

    /**
     * Returns true while any live thread has the presenter's ProgressRunnable on its stack. It
     * finds this by scanning the frames of every thread for that class-name suffix.
     */
    private static boolean progressRunning() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().endsWith("BackyardReplenishmentPresenter$ProgressRunnable")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theBackStoreIsFilledConfirmedAndTheStopShowsDelivered() throws Exception {
        UserActivity user = orders();
        unloadAtTheBackend("[{\"gather\":\"511,10\"},{\"gather\":\"611,20\"}]");
        // Opens and confirms the front store on the backend with only the 611 gather, so scanning
        // the machine now leads to the back store and its button reads 补商品.
        assertEquals(1, callBackend("supplementOrder/openFront", "{\"supplementOrderId\":\"2802\"}"));
        assertEquals(1, callBackend("supplementOrder/confirmFront",
                "{\"supplementOrderId\":\"2802\",\"quantityGather\":\"[{\\\"gather\\\":\\\"611,20\\\"}]\"}"));
        ScavengingActivity backStore = next(scan(scanScreen(openMap(user, 0)), MACHINE_QR));
        settle();
        assertEquals("补商品", backStore.btScan().getText().toString());

        backStore.btScan().performClick();
        settle();
        // Built with a controller instead of next so the test can drive the filling screen's
        // lifecycle through to destroy later.
        ActivityController<BackyardReplenishmentActivity> filling = Robolectric.buildActivity(
                BackyardReplenishmentActivity.class, shadowOf(backStore).getNextStartedActivity()).setup();
        assertEquals("后仓补货中", filling.get().tvToolbarTitle().getText().toString());
        filling.get().findViewById(R.id.bt_complete).performClick();
        PostFillWarehouseConfirmationActivity confirm = next(filling.get());
        settle();
        // the progress bar's thread ends with its screen
        assertTrue(progressRunning());
        // Destroying the filling screen must end the progress thread. The 300 ms sleep gives the
        // thread time to leave its run method before the stacks are scanned again.
        filling.pause().stop().destroy();
        Thread.sleep(300);
        assertFalse(progressRunning());
        View rice = row(confirm.rvForward(), 0);
        // 10 unloaded, 8 fitted into the machine, 2 go back
        assertEquals(Arrays.asList("10", "8", "2", "_ _"), Arrays.asList(text(rice, R.id.tv_replenish_num),
                text(rice, R.id.tv_dump_quantity), text(rice, R.id.tv_error_num), text(rice, R.id.tv_under_num)));

        // One unit reported as an exception from the back-store confirmation reopens that
        // confirmation, with 1 in the under column.
        confirm.findViewById(R.id.bt_exception).performClick();
        ExceptionGoodsReportActivity report = next(confirm);
        settle();
        ((EditText) row(report.rvExceptionGoods(), 0).findViewById(R.id.et_exception_num)).setText("1");
        report.findViewById(R.id.bt_confirm).performClick();
        PostFillWarehouseConfirmationActivity withException = next(report);
        settle();
        assertEquals("1", text(row(withException.rvForward(), 0), R.id.tv_under_num));

        withException.findViewById(R.id.bt_confirm).performClick();
        clickDialogButton("是");
        settle();
        Intent toMap = shadowOf(withException).getNextStartedActivity();
        // Only the CLEAR_TOP bit is checked. Other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, toMap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The map is started by hand from the captured intent, so the intent actually sent is the
        // one that gets tested.
        ReplenishmentMapActivity map = AppTestSupport.start(toMap);
        settle();
        // the shelved stop joins the delivered ones, newest first
        assertEquals(Arrays.asList("莲园路500号", "碧波路690号", "锦绣路1001号", "锦绣路2000号", "金海路1000号"), stops(map));
        // The third row shows the delivered mark once this stop has been shelved.
        assertEquals("已送达", text(row(map.rvReplenish(), 2), R.id.tv_delivered));
        assertEquals("44份", map.tvReplenished().getText().toString());
    }

    @Test
    public void exceptionHandlingClosesTheStoreAndScansToReopenIt() throws Exception {
        PreFillWarehouseConfirmationActivity confirm = frontStoreConfirmation();

        confirm.findViewById(R.id.bt_exception).performClick();
        ExceptionHandlingActivity handling = next(confirm);
        // The exception screen offers to reopen the store.
        assertEquals("重新开仓", handling.twiceOpenStore().getText().toString());
        handling.twiceOpenStore().performClick();
        settle();

        // Reopening closes the exception screen and starts a rescan with flags 0 and status 6, the
        // same state as just after unloading.
        assertTrue(handling.isFinishing());
        ScavengingActivity rescan = next(handling);
        assertEquals(0, rescan.getIntent().getFlags());
        assertEquals("6", rescan.getIntent().getStringExtra("supplementStatus"));
        assertEquals("扫码开仓", rescan.btScan().getText().toString());
    }
}
