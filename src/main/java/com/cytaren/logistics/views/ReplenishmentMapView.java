/*
 * Screen contract pairing an AMap MapView with deliver, replenish and replenished text views and a
 * RecyclerView replenish list.
 */
package com.cytaren.logistics.views;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.cytaren.logistics.base.BaseView;

public interface ReplenishmentMapView extends BaseView {
    TextView tvDeliverNum();
    TextView tvReplenishNum();
    TextView tvReplenished();
    MapView map();
    RecyclerView rvReplenish();
}
