/*
 * Runs the map screen for one delivery order. It loads the order's replenishment rows and
 * warehouse from the server, orders the rows for display, plots numbered stop markers and asks the
 * AMap route service for one driving leg per in-progress stop. initView must run first: it reads
 * the order id, sets up the map and location client, creates the RouteSearch with this presenter
 * as listener and starts the deliver request. That response splits rows by supplementStatus and
 * issues the stock request, whose response places the warehouse and runs routePlan. Route
 * callbacks then fill each row's driving distance and cumulative time and rebuild the list; an
 * order with no row in progress is marked delivered instead.
 */
package com.cytaren.logistics.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.entity.ReplenishBean;
import com.cytaren.logistics.entity.ReplenishData;
import com.cytaren.logistics.entity.StoreNumBean;
import com.cytaren.logistics.manager.ContactRequest;
import com.cytaren.logistics.net.RxJavaUtils;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.activity.UserActivity;
import com.cytaren.logistics.ui.adapter.ReplenishAdapter;
import com.cytaren.logistics.ui.overlay.DrivingRouteOverlay;
import com.cytaren.logistics.utils.LogUtils;
import com.cytaren.logistics.utils.SPUtils;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.ReplenishmentMapView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplenishmentMapPresenter extends BasePresenter implements AMap.OnMapClickListener, RouteSearch.OnRouteSearchListener {
    /**
     * Kilometre format with one decimal: 1234 m gives 1.234, printed as "1.2".
     */
    DecimalFormat df = new DecimalFormat("######0.0");
    /**
     * Whole-metre format, used for distances of 500 m or less.
     */
    DecimalFormat df1 = new DecimalFormat("######0");
    private ReplenishmentMapView mReplenishmentMapView;
    private Activity activity;
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;
    public AMap aMap;
    /**
     * Rows with supplementStatus 5 to 9. If it is empty after a deliver response, the order is
     * marked delivered, and finishDeliver then passes the order id on.
     */
    private List<ReplenishBean> oldList;
    /**
     * Rows kept for the screen: status below 5, 5 to 9, or exactly 10. Any other status is dropped
     * before routePlan sees it.
     */
    private List<ReplenishBean> newList;
    private String distributionOrderId;
    /**
     * Destination of each drive leg, index-aligned with startPoints. Both are filled by
     * showWareHouse and getDeliveredNum and cleared at the end of getRoute.
     */
    private List<LatLonPoint> endPoints;
    private List<LatLonPoint> startPoints;
    private Marker currentMarker;
    /**
     * Warehouse position. extendReplenish measures every row from it, so showWareHouse must set it
     * before routePlan runs.
     */
    private LatLng latLng;
    /**
     * Scratch map for one greedy step in getDeliveredNum, from candidate row to straight-line
     * distance; it is cleared after each pick.
     */
    private Map<ReplenishData, Float> distances;
    private StoreNumBean.StoreBean store;
    /**
     * Warehouse at index 0, then the in-progress stops in planned visit order; showMarker draws
     * from index 1.
     */
    private List<LatLng> latLngs;
    /**
     * Copy of the in-progress rows made in setTop; getDeliveredNum removes each row it picks, so a
     * row is chosen at most once.
     */
    private List<ReplenishData> newDataList;
    private List<ReplenishData> deliveredDataList;
    /**
     * Rows in display order, handed to ReplenishAdapter.
     */
    private List<ReplenishData> dataList;
    /**
     * Rows with status below 5; they are appended after planning, so they get no leg.
     */
    private List<ReplenishData> datas;
    /**
     * Stops picked so far, most recent at index 0; the next greedy step measures from it.
     */
    private List<ReplenishData> list;
    /**
     * Status-10 rows held between setBottom and setTop.
     */
    private List<ReplenishData> sortDataList;
    private List<Marker> currentMarkerList;
    private RouteSearch mRouteSearch;
    /**
     * Route callbacks received this round; compared with showCount to know when every leg is back.
     */
    private int times;
    /**
     * In-progress rows counted by getDeliveredNum, which equals the number of legs requested.
     */
    private int showCount;


    /**
     * Attaches the view and allocates the collections once. Later rounds clear them in place,
     * except newList and currentMarkerList, which are replaced.
     */
    public ReplenishmentMapPresenter(Activity activity, ReplenishmentMapView mReplenishmentMapView) {
        this.activity = activity;
        this.mReplenishmentMapView = mReplenishmentMapView;
        attachView(mReplenishmentMapView);
        initCollection();


    }

    private void initCollection() {
        latLngs = new ArrayList<>();
        endPoints = new ArrayList<>();
        startPoints = new ArrayList<>();
        dataList = new ArrayList<>();
        oldList = new ArrayList<>();
        sortDataList = new ArrayList<>();
        datas = new ArrayList<>();
        distances = new HashMap<>();
        list = new ArrayList<>();
        newDataList = new ArrayList<>();
        deliveredDataList = new ArrayList<>();
    }


    /**
     * The RouteSearch must exist before loadDeliverData, because the response path ends in
     * searchRouteResult calls on it.
     */
    public void initView(@Nullable Bundle savedInstanceState, Intent intent) {
        distributionOrderId = intent.getStringExtra("distributionOrderId");
        initMap(savedInstanceState);
        mRouteSearch = new RouteSearch(activity);
        mRouteSearch.setRouteSearchListener(this);
        loadDeliverData();
    }


    //初始化地图
    public void initMap(@Nullable Bundle savedInstanceState) {
        //MapView onCreate方法
        mReplenishmentMapView.map().onCreate(savedInstanceState);
        //初始化地图对象aMap
        aMap = null;
        if (aMap == null) {
            aMap = mReplenishmentMapView.map().getMap();
        }
        // The initial zoom is set here; the stop markers added later do not move the camera.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(11));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.radiusFillColor(Color.argb(100, 58, 167, 217));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.local));
        myLocationStyle.myLocationType(4);
        myLocationStyle.interval(500);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setLogoPosition(1);
        // This shows the device position dot with the style above; the presenter itself handles
        // map clicks.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapClickListener(this);
        getLocationInfo();
    }

    /**
     * 按与仓库的直线距离升序排列补货行的比较器
     */
    static class MyComparator implements Comparator {

        /**
         * Ascending by warehouseDistance, the straight-line distance to the warehouse.
         */
        @Override
        public int compare(Object s, Object t) {
            ReplenishData rd1 = (ReplenishData) s;
            ReplenishData rd2 = (ReplenishData) t;
            return Float.compare(rd1.warehouseDistance, rd2.warehouseDistance);
        }
    }

    //配送中页面重新定位功能
    public void repositioning() {
        //重新设置locationStyle,设置为连续定位
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Same style as initMap except for the interval, which is far larger than initMap's 500.
        myLocationStyle.radiusFillColor(Color.argb(100, 58, 167, 217));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.local));
        myLocationStyle.myLocationType(4);
        myLocationStyle.interval(1500000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        //更改定位参数
        getLocationInfo();
    }


    /**
     * Builds a fresh high-accuracy location client on each call, so both initMap and repositioning
     * can call it.
     */
    private void getLocationInfo() {
        // The client this one replaces would go on reporting.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //初始化client
        mLocationClient = new AMapLocationClient(activity);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Null fixes are ignored. Error code 0 is success, and any other code is logged
                // with its message.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        aMapLocation.getLocationType();//可在其中解析amapLocation获取相应内容。
                        aMapLocation.getLatitude();//获取纬度
                        aMapLocation.getLongitude();//获取经度
                    } else {
                        //定位失败

                        LogUtils.e("location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Options are applied before startLocation so the first fix already uses high accuracy.
        mLocationClient.setLocationOption(mLocationOption);
        //开始定位
        mLocationClient.startLocation();

    }

    //请求接口加载配送单的配送中列表元素
    public void loadDeliverData() {
        // Final so the response callback can reuse the same order-id map for the stock request.
        final HashMap<String, String> map = new HashMap<>();
        map.put("distributionOrderId", distributionOrderId);

        RxJavaUtils rxJavaUtils = new RxJavaUtils(activity);
        rxJavaUtils.setOnRequestNetwork(new RxJavaUtils.OnRequestNetwork() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onInvalid(String msg) {
                // Shows the message and opens LoginActivity; this activity is not finished here.
                ToastUtils.ToastMessage(msg);
                Intent intent=new Intent(UIUtils.getContext(), LoginActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.ToastMessage(msg);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The stock request goes out first. routePlan, reached from its response, reads
                // newList, which distinguishReplenishment fills right here.
                store(map);//请求接口，传入配送单号,请求补货批次列表
                distinguishReplenishment(baseResponse);//区分补货行里的新旧元素
            }
        });
        rxJavaUtils.requestNetwork(getApiService().deliver(ContactRequest.getInstance().getRequest(map)));
    }


    //区分补货行里的新旧元素,前台状态在5到9之间的为旧的元素
    private void distinguishReplenishment(BaseResponse baseResponse) {
        String data = baseResponse.data;
        final List<ReplenishBean> replenishBeans = JSON.parseArray(data, ReplenishBean.class);
        // newList is replaced on every response, while oldList is cleared in place.
        newList = new ArrayList<>();
        newList.clear();
        oldList.clear();
        for (int i = 0; i < replenishBeans.size(); i++) {
            ReplenishBean replenishBean = replenishBeans.get(i);
            if (replenishBean != null) {
                // Statuses 3, 7, 10 and 12 give newList [3, 7, 10] and oldList [7]; 12 is dropped.
                if (replenishBean.supplementStatus >= 5 && replenishBean.supplementStatus <= 9) {
                    newList.add(replenishBean);
                    oldList.add(replenishBean);
                }
                if (replenishBean.supplementStatus == 10) {
                    newList.add(replenishBean);
                }
                if (replenishBean.supplementStatus < 5) {
                    newList.add(replenishBean);
                }
                // The order-id label is set once per non-null row, so an empty response leaves it
                // unchanged.
                mReplenishmentMapView.tvDeliverNum().setText(distributionOrderId);
            }
        }
        // An empty oldList means no row is in progress, and that includes an empty or all-null
        // response.
        if (oldList.size() == 0) {
            //请求接口，将配送单的状态变成“配送完成”(即把补货在途变成补货完成)
            allGoodsDelivered();
        }
    }

    //请求接口，将配送单的状态变成“配送完成”(即把补货在途变成补货完成)
    private void allGoodsDelivered() {
        HashMap<String, String> map = new HashMap<>();
        map.put("distributionOrderId", distributionOrderId);

        RxJavaUtils rxJavaUtils = new RxJavaUtils(activity);
        rxJavaUtils.setOnRequestNetwork(new RxJavaUtils.OnRequestNetwork() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onInvalid(String msg) {
                ToastUtils.ToastMessage(msg);
                //跳转到登录页面
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.ToastMessage(msg);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // On success the saved phone number and password are forwarded to UserActivity as
                // "Mb" and "passWord", and this screen closes.
                ToastUtils.ToastMessage("补货单已全部完成，将返回我的页面");
                // Either value is null if it was never saved, because null is the default passed
                // in.
                String mb = SPUtils.getString(UIUtils.getContext(), "phoneNum", null);
                String passWord = SPUtils.getString(UIUtils.getContext(), "password", null);
                Intent intent = new Intent(UIUtils.getContext(), UserActivity.class);
                intent.putExtra("Mb", mb);
                intent.putExtra("passWord", passWord);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        rxJavaUtils.requestNetwork(getApiService().deliveringChangeDelivered(ContactRequest.getInstance().getRequest(map)));

    }


    //请求接口，传入配送单号,请求补货批次列表
    private void store(HashMap<String, String> map) {
        RxJavaUtils rxJavaUtils = new RxJavaUtils(activity);
        rxJavaUtils.setOnRequestNetwork(new RxJavaUtils.OnRequestNetwork() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onInvalid(String msg) {
                ToastUtils.ToastMessage(msg);
                //跳转到登录页面
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.ToastMessage(msg);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String data = baseResponse.data;
                // A null parse result skips both the warehouse marker and route planning.
                StoreNumBean storeNumBean = JSON.parseObject(data, StoreNumBean.class);
                if (storeNumBean != null) {
                    // Order matters here: showWareHouse sets latLng and startPoints index 0, and
                    // extendReplenish and getRoute in routePlan both depend on them.
                    showWareHouse(storeNumBean);
                    routePlan();
                }
            }
        });
        rxJavaUtils.requestNetwork(getApiService().stock(ContactRequest.getInstance().getRequest(map)));
    }

    //显示仓库地址
    private void showWareHouse(StoreNumBean storeNumBean) {
        StoreNumBean.DistributionProductLineBean distributionProductLineBean = storeNumBean.distributionProductLine;
        store = storeNumBean.store;
        // LatLng takes latitude first, so y serves as latitude and x as longitude, the same as for
        // rows.
        latLng = new LatLng(store.y, store.x);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title(store.storeName);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.store)));
        currentMarker = aMap.addMarker(markerOptions);
        // The warehouse becomes the start of the first leg unless getRoute replaces it.
        startPoints.add(new LatLonPoint(store.y, store.x));
        // Reset so the warehouse is always index 0 of latLngs for showMarker.
        latLngs.clear();
        latLngs.add(latLng);
        // Planned and actual quantities, each shown with the "份" suffix.
        mReplenishmentMapView.tvReplenishNum().setText(distributionProductLineBean.quantity + "份");
        mReplenishmentMapView.tvReplenished().setText(distributionProductLineBean.actualQuantity + "份");

    }

    /**
     * Builds dataList from newList, sets pending and delivered rows aside and sorts the rest,
     * moves the current stop to the front and appends delivered rows, then plans the legs. count
     * is the number of pending rows.
     */
    private void routePlan() {

        extendReplenish();//改变补货行里的属性
        int count = setBottom();
        setTop();
        getRoute(count);
    }

    /**
     * With statuses [7, 3, 10, 6], sortDataList gets [10] and datas gets [3]. dataList keeps [7,
     * 6], sorted by warehouse distance, and the method returns 1.
     */
    private int setBottom() {
        int num = 0;
        //前台状态小于5的放到List的最后
        for (int i = 0; i < dataList.size(); i++) {
            ReplenishData replenishData = dataList.get(i);
            if (replenishData.supplementStatus == 10) {
                sortDataList.add(replenishData);

            }
            if (replenishData.supplementStatus < 5) {
                num += 1;
                datas.add(replenishData);

            }
        }
        // Rows are removed after the loop so the index walk above is not disturbed.
        dataList.removeAll(datas);
        dataList.removeAll(sortDataList);
        Collections.sort(dataList, new MyComparator());
        return num;
    }


    /**
     * Here dataList holds only status 5 to 9 rows. The row whose supplementOrderId matches the
     * saved "Id" is moved to the front. Any status 6 to 9 row is also moved to the front and
     * clears that pref, while status 5 rows keep their distance order.
     */
    private void setTop() {
        //是新的元素，在“配送中”状态,放在rvList的顶部
        for (int i = 0; i < dataList.size(); i++) {
            final ReplenishData replenishData = dataList.get(i);
            // The saved current-stop id is read for every row, so a removal earlier in the loop is
            // seen by later rows.
            String currentStopId = SPUtils.getString(UIUtils.getContext(), "Id", null);
            if (currentStopId != null) {
                if (("" + replenishData.supplementOrderId).equals(currentStopId)) {
                    if (replenishData.supplementStatus == 10) {
                        SPUtils.remove(UIUtils.getContext(), "Id");
                    } else {
                        dataList.remove(replenishData);
                        dataList.add(0, replenishData);
                    }
                }
            }
            if (replenishData.supplementStatus > 5 && replenishData.supplementStatus < 10) {
                SPUtils.remove(UIUtils.getContext(), "Id");
                dataList.remove(replenishData);
                dataList.add(0, replenishData);
            }

        }
        // Snapshot of the in-progress rows, taken before delivered rows are appended;
        // getDeliveredNum picks candidates only from this.
        newDataList.clear();
        newDataList.addAll(dataList);
        // Delivered rows go after the in-progress ones, newest shelvedTime first.
        Collections.sort(sortDataList, new TimeComparator());
        //dataList集合存储的是除前台状态小于5以外的补货行
        dataList.addAll(sortDataList);
        sortDataList.clear();

    }

    // 改变补货行里的属性:计算每个补货行与仓库的距离
    private void extendReplenish() {
        // Copies each ReplenishBean field by field into a new ReplenishData, so the screen works
        // on its own row objects.
        int size = newList.size();
        dataList.clear();
        datas.clear();
        //判断终点，增加自己加到dataList里去的属性
        for (int i = 0; i < size; i++) {
            ReplenishBean replenishBean = newList.get(i);
            final ReplenishData data = new ReplenishData();
            data.distributionOrderId = replenishBean.distributionOrderId;
            data.supplementOrderId = replenishBean.supplementOrderId;
            data.supplementStatus = replenishBean.supplementStatus;
            data.address = replenishBean.address;
            data.allowBeginTime = replenishBean.allowBeginTime;
            data.allowEndTime = replenishBean.allowEndTime;
            data.countQuantity = replenishBean.countQuantity;
            data.machineId = replenishBean.machineId;
            data.x = replenishBean.x;
            data.y = replenishBean.y;
            data.shelvedTime = replenishBean.shelvedTime;
            data.companyName = replenishBean.companyName;
            LatLng rowLatLng = new LatLng(replenishBean.y, replenishBean.x);
            // Straight-line metres from the warehouse; driving distances replace the label once
            // legs return.
            float distance = AMapUtils.calculateLineDistance(latLng, rowLatLng);
            // 1234 m becomes "1.2km", 480 m becomes "480m", and exactly 500 m stays in metres as
            // "500m".
            if (distance > 500) {
                data.distance = df.format(distance / 1000.0) + "km";
            } else {
                data.distance = df1.format(distance) + "m";
            }
            // warehouseDistance keeps the raw meters for MyComparator.
            data.warehouseDistance = distance;
            // driveTime is the offset the adapter adds to the current time; until the legs return
            // it is 0, and legTime stays 0 until a drive leg ending at this row returns.
            data.driveTime = 0;
            data.legTime = 0;
            dataList.add(data);
        }
    }

    /**
     * 按上架时间降序排列补货行的比较器
     */
    static class TimeComparator implements Comparator {

        @Override
        public int compare(Object s, Object t) {
            ReplenishData rd1 = (ReplenishData) s;
            ReplenishData rd2 = (ReplenishData) t;
            // Arguments are swapped, so larger shelvedTime sorts first.
            return Long.compare(rd2.shelvedTime, rd1.shelvedTime);
        }
    }

    /**
     * Lays out one drive leg per in-progress row, from startPoints.get(j) to endPoints.get(j).
     * startPoints begins with the warehouse point from showWareHouse, and getDeliveredNum adds one
     * start for every later leg, so the two lists must stay the same length.
     */
    private void getRoute(int num) {
        //list用于存储依次选出的最近配送点,这是重新给list集合加值
        list.clear();
        // Cleared so getDeliveredNum collects only this round's status-10 rows.
        deliveredDataList.clear();
        // A new list each round, so onMapClick hides windows only for this round's stop markers.
        currentMarkerList = new ArrayList<>();
        // Reset before getDeliveredNum counts in-progress rows into showCount.
        showCount = 0;
        times = 0;
        // i is the number of delivered rows; this call also fills the leg lists and reorders
        // dataList.
        int i = getDeliveredNum();
        if (oldList != null && oldList.size() != 0) {
            if (deliveredDataList != null && deliveredDataList.size() != 0) {
                Collections.sort(deliveredDataList, new TimeComparator());
                ReplenishData replenishData = deliveredDataList.get(0);
                // Only a delivered row with a non-zero shelvedTime replaces the warehouse as the
                // first leg's start.
                if (replenishData.shelvedTime != 0) {
                    // Index 0 is replaced, not inserted, to keep startPoints the same length as
                    // endPoints.
                    startPoints.remove(0);
                    startPoints.add(0, new LatLonPoint(replenishData.y, replenishData.x));
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(replenishData.y, replenishData.x));
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.start)));
                    aMap.addMarker(markerOptions);
                }
            }
        }
        showMarker();
        // Each leg pairs the start and end at the same index; the results arrive one by one in
        // onDriveRouteSearched.
        for (int j = 0; j < endPoints.size(); j++) {
            searchRouteResult(startPoints.get(j), endPoints.get(j), 0);
        }
        // dataList now holds in-progress, delivered and pending rows. For example, with 2
        // delivered, 1 pending and 4 rows in total, 4 != 3, so the list is shown at once with
        // straight-line labels. With no in-progress row, no adapter is set here and no leg is
        // requested.
        if ((i + num) != dataList.size()) {
            mReplenishmentMapView.rvReplenish().setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
            ReplenishAdapter replenishAdapter = new ReplenishAdapter(activity, distributionOrderId, dataList, this);
            mReplenishmentMapView.rvReplenish().setAdapter(replenishAdapter);
        }
        //由于原始数据已经使用，所以清空list集合，进行下一轮的添加列表元素
        endPoints.clear();
        // Emptied so the next round starts from the warehouse point that showWareHouse adds.
        startPoints.clear();
    }

    //画出显示点
    private void showMarker() {

        // Visible number on each stop marker; it differs from i when consecutive stops share a
        // position.
        int count = 0;
        for (int i = 1; i < latLngs.size(); i++) {
            count += 1;
            LatLng latLng = latLngs.get(i);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title(i + "号配送点");
            // Marker i shows the address of dataList row i-1, since getDeliveredNum placed the
            // picked rows in the same order it added their points.
            markerOptions.snippet(dataList.get(i - 1).address);
            View view = View.inflate(UIUtils.getContext(), R.layout.layout_marker, null);
            TextView tv_marker = view.findViewById(R.id.tv_marker);
            tv_marker.setText(count + "");
            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
            Marker marker = aMap.addMarker(markerOptions);
            currentMarkerList.add(marker);
            // For points A, A, B the labels are 1, 1 and 2: the match drops count back to 0, so
            // the second A also shows 1.
            if (i < latLngs.size() - 1) {
                LatLng latLng1 = latLngs.get(i);
                final LatLng latLng2 = latLngs.get(i + 1);
                if (latLng1.equals(latLng2)) {
                    count -= 1;
                }
            }

        }
    }

    /**
     * 当list的size为0时，由于底部进行了排序，所以index等于0的元素就是距离仓库最近的元素
     */
    private int getDeliveredNum() {
        // Counts status-10 rows. For each status 5 to 9 row it also builds a nearest-neighbour
        // route: each step picks the remaining in-progress row closest in a straight line to the
        // previous stop and moves it into position i of dataList.
        int deliveredNum = 0;
        for (int i = 0; i < dataList.size(); i++) {
            ReplenishData replenishData = dataList.get(i);
            if (replenishData.supplementStatus == 10) {
                deliveredDataList.add(replenishData);
                deliveredNum += 1;
            }

            //前台状态在5到9之间的是配送中的补货行
            if (replenishData.supplementStatus >= 5 && replenishData.supplementStatus <= 9) {
                showCount += 1;
                // The first in-progress row is the first stop. Its leg starts at startPoints index
                // 0, the warehouse or the replacement set in getRoute, so no start is added here.
                if (i == 0) {
                    final double x = replenishData.x;
                    final double y = replenishData.y;
                    latLngs.add(new LatLng(y, x));
                    endPoints.add(new LatLonPoint(y, x));
                }

                if (i > 0) {
                    LatLng from;
                    // The second leg starts from the first stop; later legs start from list index
                    // 0, the last row picked.
                    if (i == 1) {
                        final double x = dataList.get(0).x;
                        final double y = dataList.get(0).y;
                        from = new LatLng(y, x);
                        //加列表元素的起点属性
                        startPoints.add(new LatLonPoint(dataList.get(0).y, dataList.get(0).x));
                    } else {
                        final double x = list.get(0).x;
                        final double y = list.get(0).y;
                        from = new LatLng(y, x);
                        //加列表元素的起点属性
                        startPoints.add(new LatLonPoint(list.get(0).y, list.get(0).x));
                    }
                    //计算起点到其余各点的距离
                    for (int j = 1; j < newDataList.size(); j++) {
                        final double x = newDataList.get(j).x;
                        final double y = newDataList.get(j).y;
                        LatLng to = new LatLng(y, x);
                        float distance = AMapUtils.calculateLineDistance(from, to);
                        // newDataList index 0 is the first stop and is skipped, and rows picked
                        // earlier have already been removed.
                        distances.put(newDataList.get(j), distance);
                    }
                    Object[] values = distances.values().toArray();
                    // Ascending order, so values[0] is the smallest distance.
                    Arrays.sort(values);
                    for (ReplenishData candidate : distances.keySet()) {
                        // The == compares the boxed Float objects by reference, so the key matched
                        // is the one whose own boxed value sorted first.
                        if (distances.get(candidate) == values[0]) {
                            final double x = candidate.x;
                            final double y = candidate.y;
                            LatLng latLng = new LatLng(y, x);
                            latLngs.add(latLng);
                            //添加终点列表元素
                            endPoints.add(new LatLonPoint(candidate.y, candidate.x));
                            // If the previous stop is 800 m from B and 300 m from C, C is picked:
                            // it gets the endpoint, moves to index i and becomes list index 0, so
                            // the next leg starts at C.
                            newDataList.remove(candidate);
                            dataList.remove(candidate);
                            dataList.add(i, candidate);
                            list.add(0, candidate);
                        }

                    }
                    // Cleared so the next step measures only from the new start.
                    distances.clear();
                }
            }
        }
        // Pending rows go last and were never candidates, so they get no marker or leg.
        dataList.addAll(datas);
        return deliveredNum;
    }

    //完成配送，返回我的页面,携带配送单号
    public void finishDeliver() {
        Intent intent = new Intent(UIUtils.getContext(), UserActivity.class);
        // The order id is passed only when no row was in progress.
        if (oldList != null && oldList.size() == 0) {
            intent.putExtra("distributionOrderId", distributionOrderId);
        }
        intent.putExtra("Mb", SPUtils.getString(UIUtils.getContext(), "phoneNum", null));
        intent.putExtra("passWord", SPUtils.getString(UIUtils.getContext(), "password", null));
        activity.startActivity(intent);
        activity.finish();
        // The transition is set after finish so it applies to this activity's exit.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.out);
    }

    public void searchRouteResult(LatLonPoint startPoint, LatLonPoint endPoint, int mode) {
        // The mode is passed straight through, and getRoute always uses 0. The query runs
        // asynchronously and reports to onDriveRouteSearched.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    //显示每个点的时间回调
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // A null or empty result is ignored and errorCode is not checked; such a leg does not
        // count toward times, so the list keeps the adapter set in getRoute.
        if (result != null && result.getPaths() != null
                && result.getPaths().size() > 0) {
            // Only the first path is used, for the distance, the time and the overlay.
            DrivePath drivePath = result.getPaths().get(0);
            float mile = drivePath.getDistance();
            long duration = drivePath.getDuration();
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                ReplenishData data = dataList.get(i);
                // Rows are matched by exact coordinate equality with the leg's target, so rows
                // sharing a position all receive this leg.
                if (data.x == result.getTargetPos().getLongitude()
                        && data.y == result.getTargetPos().getLatitude()) {
                    if (mile > 500) {
                        data.distance = df.format(mile / 1000.0) + "km";
                    } else {
                        data.distance = df1.format(mile) + "m";
                    }
                    // The duration is multiplied by 1000, so legTime is in milliseconds, matching
                    // the sums above.
                    data.legTime = duration * 1000;
                }
            }
            // driveTime becomes the running sum of leg times down the list: legs of 600 s and
            // 300 s give 600000 and 900000. Rows without a leg keep legTime at 0 and carry the
            // previous total.
            for (int i = 0; i < size; i++) {
                ReplenishData data = dataList.get(i);
                if (i == 0) {
                    data.driveTime = data.legTime;
                } else {
                    ReplenishData previous = dataList.get(i - 1);
                    data.driveTime = data.legTime + previous.driveTime;
                }
            }

            // times counts the legs of this round; getRoute resets it with showCount.
            times++;
            // The list is rebuilt only when every leg of this round has returned: with showCount
            // 3, on the third callback.
            if (times == showCount) {
                mReplenishmentMapView.rvReplenish().setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
                ReplenishAdapter replenishAdapter = new ReplenishAdapter(activity, distributionOrderId, dataList, this);
                mReplenishmentMapView.rvReplenish().setAdapter(replenishAdapter);
            }

            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                    activity, aMap, drivePath,
                    result.getStartPos(),
                    result.getTargetPos(), null);
            drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
            drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
            // Removes anything this new overlay holds before drawing, then adds the route with
            // traffic colouring and no node icons.
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay.addToMap();
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    /**
     * 当点击地图的空白处时,使仓库和配送点的信息窗口隐藏
     *
     * @param latLng
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Hides the warehouse marker's info window if it is open.
        if (aMap != null && currentMarker != null) {
            if (currentMarker.isInfoWindowShown()) {
                currentMarker.hideInfoWindow();
            }
        }

        // 配送点标记在数据加载完成前尚未创建
        if (currentMarkerList == null) {
            return;
        }
        // Hides the open info window of every stop marker drawn this round.
        for (int i = 0; i < currentMarkerList.size(); i++) {
            if (aMap != null && currentMarkerList.get(i) != null) {
                if (currentMarkerList.get(i).isInfoWindowShown()) {
                    currentMarkerList.get(i).hideInfoWindow();
                }
            }
        }
    }
}
