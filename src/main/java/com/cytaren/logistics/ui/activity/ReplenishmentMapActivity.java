/*
 * Holds the views that ReplenishmentMapPresenter works on. The presenter is built with this
 * activity as its ReplenishmentMapView and reaches the text views, the map and the list through
 * the accessor methods. The activity itself only forwards clicks, key presses and lifecycle events
 * to the presenter and the map. onDestroy releases the map, then the presenter's location client,
 * then the presenter's link to this view.
 */
package com.cytaren.logistics.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.presenter.ReplenishmentMapPresenter;
import com.cytaren.logistics.views.ReplenishmentMapView;

/**
 * The route of a delivery: the warehouse and the stops on the map, and the stops as a list. The
 * map view gets this screen's lifecycle calls. Back and the up arrow end the visit to the map
 * through finishDeliver.
 */
public class ReplenishmentMapActivity extends BaseActivity implements ReplenishmentMapView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_deliver_num)
    TextView tvDeliverNum;
    @BindView(R.id.tv_replenish_num)
    TextView tvReplenishNum;
    @BindView(R.id.tv_replenished)
    TextView tvReplenished;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.rv_replenish)
    RecyclerView rvReplenish;

    /**
     * Null until initData builds it; the click, key and destroy handlers all dereference it.
     */
    private ReplenishmentMapPresenter mReplenishmentMapPresenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar();
        setContentView(R.layout.activity_replenishment_map);
        // Binding has to follow setContentView, because ButterKnife looks the annotated views up
        // in the layout just set; initToolBar then gets a bound toolbar.
        ButterKnife.bind(this);
        initToolBar(toolbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mReplenishmentMapPresenter = new ReplenishmentMapPresenter(this, this);
        mReplenishmentMapPresenter.initView(savedInstanceState, getIntent());
    }

    /**
     * 重新定位
     */
    @OnClick(R.id.iv_location)
    public void onViewClicked() {
        // The binder class wires iv_location to this method through a debounced listener.
        mReplenishmentMapPresenter.repositioning();
    }

    @Override
    public TextView tvDeliverNum() {
        return tvDeliverNum;
    }

    @Override
    public TextView tvReplenishNum() {
        return tvReplenishNum;
    }

    @Override
    public TextView tvReplenished() {
        return tvReplenished;
    }

    @Override
    public MapView map() {
        return mapView;
    }

    @Override
    public RecyclerView rvReplenish() {
        return rvReplenish;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView is driven by the activity's callbacks, so each one here is forwarded
        // after super; skipping one leaves the map paused or its state lost.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its own state in the same bundle, to be restored with the rest
        // of the activity's state.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 标题栏返回：回到我的页面
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mReplenishmentMapPresenter.finishDeliver();
            // Returning true marks the up arrow as handled, so the default handling does not run
            // as well.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 监听手机返回键--回到我的页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mReplenishmentMapPresenter.finishDeliver();
            // super is skipped for back, so the activity's own back handling does not run on this
            // press; where the screen goes is left to finishDeliver.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // detachView comes last, once the map and the presenter's location client are released.
        mReplenishmentMapPresenter.mLocationClient.onDestroy();
        mReplenishmentMapPresenter.detachView();
    }
}
