/*
 * Robolectric tests that drive the route map of a replenishment order from the user's order list,
 * through its stop list, its map markers and its navigation dialog, to the detail screens of
 * single stops. The helpers openMap, stops, arrivals, choices and openNavigation open the screens
 * and read them back, so each test checks visible text, visibility and started intents rather than
 * internal state. The location tests rely on the static device position of AMapLocationClient,
 * which placeDevice sets and the @After method clears, so one test's position cannot reach the
 * next. Planned arrival times are recomputed from the wall clock around the action under test.
 */
package com.cytaren.logistics;

import static com.cytaren.logistics.AppTestSupport.button;
import static com.cytaren.logistics.AppTestSupport.callBackend;
import static com.cytaren.logistics.AppTestSupport.grantRequestedPermissions;
import static com.cytaren.logistics.AppTestSupport.orders;
import static com.cytaren.logistics.AppTestSupport.next;
import static com.cytaren.logistics.AppTestSupport.passTime;
import static com.cytaren.logistics.AppTestSupport.pressBack;
import static com.cytaren.logistics.AppTestSupport.row;
import static com.cytaren.logistics.AppTestSupport.settle;
import static com.cytaren.logistics.AppTestSupport.start;
import static com.cytaren.logistics.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.cytaren.logistics.ui.activity.DetailsOfReplenishedActivity;
import com.cytaren.logistics.ui.activity.DetailsOfReplenishmentActivity;
import com.cytaren.logistics.ui.activity.MapDialogActivity;
import com.cytaren.logistics.ui.activity.ReplenishmentMapActivity;
import com.cytaren.logistics.ui.activity.UserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouteMapTest {

    /** Opens the route map of the order in delivery at this row. */
    static ReplenishmentMapActivity openMap(UserActivity user, int orderRow) throws Exception {
        // Tapping an order row in the dispatch list is what starts the map screen; the permissions
        // asked for on the way must be granted before the started activity is taken with next.
        row(user.rvDispatch(), orderRow).performClick();
        grantRequestedPermissions(user);
        ReplenishmentMapActivity map = next(user);
        // Lets pending main-thread work run, such as replies that fill the list and the map, so
        // callers can read the screen at once.
        settle();
        return map;
    }

    /** The stops of the list as their addresses. */
    static List<String> stops(ReplenishmentMapActivity map) {
        RecyclerView list = map.rvReplenish();
        List<String> stops = new ArrayList<>();
        // One address per adapter item, in adapter order, which is the visiting order the tests
        // compare against.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            stops.add(text(row(list, i), R.id.tv_address));
        }
        return stops;
    }

    /** "HH:mm" of the time at which each leg, driven one after another from now, ends. */
    private static List<String> arrivals(long now, double[]... points) {
        List<String> times = new ArrayList<>();
        long millis = now;
        // Starts at the second point, so n points give n-1 arrival times, and fewer than two
        // points give an empty list.
        for (int i = 1; i < points.length; i++) {
            // Straight-line distance between consecutive points, not a road route; the rows'
            // distance text comes from the route search instead.
            float meters = AMapUtils.calculateLineDistance(new LatLng(points[i - 1][0], points[i - 1][1]),
                    new LatLng(points[i][0], points[i][1]));
            // Assumes 30 km/h, that is 30000/3600 ≈ 8.333 m per second: a 1000 m leg takes
            // round(120.0) = 120 s, so 120000 ms are added before the next leg starts.
            millis += Math.round(meters / (30000 / 3600.0)) * 1000;
            // Formatted in the default time zone, the same way the screen is expected to show its
            // times.
            times.add(new SimpleDateFormat("HH:mm").format(millis));
        }
        return times;
    }

    @Test
    public void routeMapShowsTheStopsInVisitingOrderWithTheirLegs() throws Exception {
        // The screen takes its own start time somewhere between before and after, so the plan
        // times are compared against both ends.
        long before = System.currentTimeMillis();
        ReplenishmentMapActivity map = openMap(orders(), 0);
        long after = System.currentTimeMillis();

        assertEquals("20261216001", map.tvDeliverNum().getText().toString());
        assertEquals("66份", map.tvReplenishNum().getText().toString());
        assertEquals("16份", map.tvReplenished().getText().toString());
        // The map view must have been resumed along with the activity, or it would not show the
        // route.
        assertTrue(map.map().isResumed());
        AMap aMap = map.map().getMap();
        List<String> markers = new ArrayList<>();
        for (Marker marker : aMap.getMapScreenMarkers()) {
            markers.add(marker.getTitle() + " " + marker.getSnippet());
        }
        // the warehouse, the last shelved machine where the route goes on, then the stops in the
        // order of visit: each next one the nearest to the one before
        assertEquals(Arrays.asList("浦东中心仓 null", "null null", "1号配送点 锦绣路1001号", "2号配送点 碧波路690号",
                "3号配送点 莲园路500号"), markers);
        // The markers and the lines are read back in the order they were added, since AMap keeps
        // them in lists and clear() empties both.
        assertEquals(3, aMap.getPolylines().size());
        assertEquals(Arrays.asList("锦绣路1001号", "碧波路690号", "莲园路500号", "锦绣路2000号", "金海路1000号"), stops(map));

        RecyclerView list = map.rvReplenish();
        View first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.bt_navigation2).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_upload).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.bt_navigation1).getVisibility());
        // the legs' distances from the route search: over 500 m in km, below in whole meters
        assertEquals("3.4km", text(first, R.id.tv_distance));
        assertEquals("447m", text(row(list, 1), R.id.tv_distance));
        // Row 3 is read for its stock text rather than its distance, as its stop is not among the
        // three legs checked above.
        assertEquals("08:40", text(row(list, 3), R.id.tv_stock));
        // planned arrivals add up the legs from the last shelved machine
        double[][] route = {{31.2300, 121.5200}, {31.2210, 121.5545}, {31.2210, 121.5592}, {31.2102, 121.5440}};
        List<String> planned = Arrays.asList(text(row(list, 0), R.id.tv_plan_time),
                text(row(list, 1), R.id.tv_plan_time), text(row(list, 2), R.id.tv_plan_time));
        // The assertion message prints the planned times, so a failure shows what the screen had;
        // either bracket of the clock may match when a minute boundary falls in between.
        assertTrue(planned.toString(), planned.equals(arrivals(before, route)) || planned.equals(arrivals(after, route)));
        assertEquals("未出发", text(row(list, 4), R.id.tv_delivered));
    }

    @After
    public void takeTheDeviceAway() {
        // The device position is a static field of AMapLocationClient, so without this reset a
        // position placed in one test would make clients in later tests report fixes.
        AMapLocationClient.removeDevice();
    }

    @Test
    public void aLaterStopCanBeDeliveredFirstWhileTheFirstIsStillInTransit() throws Exception {
        // the driver stands at the last shelved machine, and the map's location client reports fixes
        AMapLocationClient.placeDevice(31.2300, 121.5200);
        ReplenishmentMapActivity map = openMap(orders(), 0);
        // With the option's 2000 ms interval, five seconds let the started client report at 0,
        // 2000 and 4000 ms, so the map knows where the driver stands before a stop is chosen.
        passTime(5000);

        long before = System.currentTimeMillis();
        row(map.rvReplenish(), 2).findViewById(R.id.bt_navigation1).performClick();
        // the list is drawn again while the replies come in, as the driver watches it
        settle(16);

        // the rows show the new legs: from the last shelved machine to the chosen stop, and on
        RecyclerView list = map.rvReplenish();
        assertEquals(Arrays.asList("3.2km", "1.6km", "447m"), Arrays.asList(text(row(list, 0), R.id.tv_distance),
                text(row(list, 1), R.id.tv_distance), text(row(list, 2), R.id.tv_distance)));
        List<String> planned = Arrays.asList(text(row(list, 0), R.id.tv_plan_time),
                text(row(list, 1), R.id.tv_plan_time), text(row(list, 2), R.id.tv_plan_time));
        long after = System.currentTimeMillis();
        // The new route starts at the placed device position, then goes to the chosen stop and on
        // to the two remaining in-transit stops by nearness.
        double[][] route = {{31.2300, 121.5200}, {31.2102, 121.5440}, {31.2210, 121.5545}, {31.2210, 121.5592}};
        assertTrue(planned.toString(), planned.equals(arrivals(before, route)) || planned.equals(arrivals(after, route)));
        // the chosen stop first, then again each next stop the nearest to the one before
        assertEquals(Arrays.asList("莲园路500号", "锦绣路1001号", "碧波路690号", "锦绣路2000号", "金海路1000号"), stops(map));
        // Index 4 is the fifth marker added, after the warehouse, the last shelved machine and two
        // stops.
        assertEquals("3号配送点", map.map().getMap().getMapScreenMarkers().get(4).getTitle());

        // The toolbar's home item must finish the map and start the user screen again, not just go
        // back.
        shadowOf(map).clickMenuItem(android.R.id.home);
        assertTrue(map.isFinishing());
        assertEquals(UserActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStopChosenFirstIsTheFirstRowAtOnce() throws Exception {
        ReplenishmentMapActivity map = openMap(orders(), 0);
        // offline, so that no reload draws the list anew
        ConnectivityManager connectivity = (ConnectivityManager) map.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Offline, the chosen stop must already be first in the list right after the click, with
        // no settle.
        row(map.rvReplenish(), 2).findViewById(R.id.bt_navigation1).performClick();

        View first = row(map.rvReplenish(), 0);
        assertEquals("莲园路500号", text(first, R.id.tv_address));
        first.performClick();
        // A tap on the new first row opens its details for the chosen stop's order id.
        assertEquals("2803", shadowOf(map).getNextStartedActivity().getStringExtra("supplementOrderId"));
    }

    private static int locationReports() {
        int reports = 0;
        // Counts entries under the "logistics" tag whose message starts with "location Error";
        // with no device placed every client report is a failure with ERROR_CODE_FAILURE_LOCATION.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("logistics")) {
            reports += item.msg.startsWith("location Error") ? 1 : 0;
        }
        return reports;
    }

    @Test
    public void aClosedMapLocatesNoLonger() throws Exception {
        UserActivity user = orders();
        row(user.rvDispatch(), 0).performClick();
        grantRequestedPermissions(user);
        // Built with an ActivityController so the test can drive pause, stop and destroy itself.
        ActivityController<ReplenishmentMapActivity> map = Robolectric.buildActivity(ReplenishmentMapActivity.class,
                shadowOf(user).getNextStartedActivity()).setup();
        settle();
        map.get().findViewById(R.id.iv_location).performClick();
        // At a 2000 ms interval, four seconds give reports at 0, 2000 and 4000 ms, so some
        // failures are logged.
        passTime(4000);
        assertTrue(locationReports() > 0);

        // onDestroy of the location client removes every callback posted on its handler; the count
        // then stays fixed while ten more seconds, five more intervals, pass.
        map.pause().stop().destroy();
        int reports = locationReports();
        passTime(10000);
        assertEquals(reports, locationReports());
    }

    @Test
    public void noStopJumpsAheadOnceTheFirstIsUnloaded() throws Exception {
        UserActivity user = orders();
        JSONObject unloaded = new JSONObject();
        unloaded.put("supplementOrderId", "2802");
        unloaded.put("quantityGather", "[{\"gather\":\"511,10\"},{\"gather\":\"611,20\"}]");
        // The backend must report one updated record for order 2802 before the map opens, so its
        // first stop shows as unloaded.
        assertEquals(1, callBackend("supplementOrder/dump", unloaded.toJSONString()));
        ReplenishmentMapActivity map = openMap(user, 0);

        View first = row(map.rvReplenish(), 0);
        assertEquals("上架", text(first, R.id.tv_state));
        assertEquals(View.GONE, first.findViewById(R.id.ll_upload).getVisibility());
        // the first row's view drawn again for the next stop, as when the list scrolls
        map.rvReplenish().getAdapter().bindViewHolder(map.rvReplenish().getChildViewHolder(first), 1);
        assertEquals(View.GONE, first.findViewById(R.id.tv_state).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_upload).getVisibility());
        // Bound back to position 0 so the row again matches its stop before the reorder is tried.
        map.rvReplenish().getAdapter().bindViewHolder(map.rvReplenish().getChildViewHolder(first), 0);
        row(map.rvReplenish(), 2).findViewById(R.id.bt_navigation1).performClick();
        settle();

        // Once the first stop is unloaded, choosing another stop is refused with a toast and the
        // order of the list is kept.
        assertEquals("请先完成当前补货单", ShadowToast.getTextOfLatestToast());
        assertEquals("锦绣路1001号", stops(map).get(0));
    }

    @Test
    public void withNoStopLeftInDeliveryTheOrderIsMarkedDistributed() throws Exception {
        // Order row 1 has no stop left in delivery, so opening its map ends in a toast and the
        // screen finishes.
        ReplenishmentMapActivity map = openMap(orders(), 1);

        assertEquals("补货单已全部完成，将返回我的页面", ShadowToast.getTextOfLatestToast());
        assertTrue(map.isFinishing());
        UserActivity user = next(map);
        settle();
        // Back on the user screen, the order has moved to row 3 and its button now asks for the
        // return to the warehouse.
        assertEquals("20261216002", text(row(user.rvDispatch(), 3), R.id.tv_deliver_num));
        assertEquals("返仓确认", button(row(user.rvDispatch(), 3)).getText().toString());
    }

    private static RecyclerView mapList(MapDialogActivity dialog) {
        return dialog.findViewById(R.id.rv_map);
    }

    /** The choices of the navigation dialog, as their texts. */
    private static List<String> choices(MapDialogActivity dialog) {
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < mapList(dialog).getAdapter().getItemCount(); i++) {
            choices.add(text(row(mapList(dialog), i), R.id.tv_map_name));
        }
        return choices;
    }

    private static MapDialogActivity openNavigation(String... installed) throws Exception {
        UserActivity user = orders();
        for (String packageName : installed) {
            // Registered packages count as installed apps, which the navigation dialog lists as
            // choices.
            shadowOf(user.getPackageManager()).addPackage(packageName);
        }
        ReplenishmentMapActivity map = openMap(user, 0);
        // The navigation button of the first row opens the dialog for that stop's position.
        row(map.rvReplenish(), 0).findViewById(R.id.bt_navigation2).performClick();
        return next(map);
    }

    @Test
    public void navigationListsTheInstalledMapAppsAndStartsTheChosenOne() throws Exception {
        MapDialogActivity dialog = openNavigation("com.autonavi.minimap", "com.tencent.map");

        assertEquals(Arrays.asList("高德地图", "腾讯地图", "取消"), choices(dialog));
        row(mapList(dialog), 1).performClick();
        Intent tencent = shadowOf(dialog).getNextStartedActivity();
        // The coordinate is the first stop's 31.2210, 121.5545, written as Java prints a double,
        // so the trailing zero is dropped.
        assertTrue(tencent.getDataString(), tencent.getDataString().startsWith("qqmap://map/geocoder?coord=31.221,121.5545"));
        row(mapList(dialog), 0).performClick();
        Intent amap = shadowOf(dialog).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", amap.getPackage());
        assertTrue(amap.getDataString(), amap.getDataString().contains("&lat=31.221&lon=121.5545"));
        // getQueryParameter decodes the escaped address back into the stop's text.
        assertEquals("锦绣路1001号", amap.getData().getQueryParameter("poiname"));
    }

    @Test
    public void withoutAMapAppTheMarketOpensAndTheDialogClosesEveryWay() throws Exception {
        MapDialogActivity dialog = openNavigation();

        assertEquals(Arrays.asList("请安装地图应用", "取消"), choices(dialog));
        row(mapList(dialog), 0).performClick();
        // With no map app installed, the first choice sends the driver to the market page of a map
        // app.
        assertEquals("market://details?id=com.autonavi.minimap", shadowOf(dialog).getNextStartedActivity().getDataString());
        row(mapList(dialog), 1).performClick();
        assertTrue(dialog.isFinishing());

        // The dialog is started again from the same intent, so the back key and a touch can each
        // be checked on a fresh instance.
        MapDialogActivity again = start(dialog.getIntent());
        pressBack(again);
        assertTrue(again.isFinishing());
        MapDialogActivity touched = start(dialog.getIntent());
        // A single ACTION_DOWN at (5, 5) is enough for the dialog to finish.
        touched.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(touched.isFinishing());
    }

    @Test
    public void stopsOpenTheirGoodsFrontAndBackStoreApart() throws Exception {
        ReplenishmentMapActivity map = openMap(orders(), 0);

        // A stop still in delivery opens the in-delivery details, with front and back store goods
        // in separate lists.
        row(map.rvReplenish(), 0).performClick();
        DetailsOfReplenishmentActivity inDelivery = next(map);
        settle();
        assertEquals("世纪公园2号机", inDelivery.tvMachineName().getText().toString());
        assertEquals("30份 余货充足", inDelivery.tvQuantity().getText().toString());
        assertEquals("红烧鸡腿饭", text(row(inDelivery.rvAfter(), 0), R.id.tv_product_name));
        assertEquals("一次性筷子", text(row(inDelivery.rvForward(), 0), R.id.tv_product_name));
        assertEquals("20", text(row(inDelivery.rvForward(), 0), R.id.tv_dump_quantity));

        row(map.rvReplenish(), 3).performClick();
        DetailsOfReplenishedActivity delivered = next(map);
        settle();
        // A delivered stop opens the delivered details, where the planned replenishment section is
        // hidden.
        assertEquals(View.GONE, delivered.llPlanReplenishment().getVisibility());
        assertEquals("咖喱牛肉饭", text(row(delivered.rvAfter(), 0), R.id.tv_product_name));
        assertEquals(1, delivered.rvForward().getAdapter().getItemCount());
    }
}
