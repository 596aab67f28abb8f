/*
 * Shows a list of replenishment stops (ReplenishData) in a RecyclerView and uses one of three row
 * layouts for each stop, picked by its supplementStatus. The first in-progress row can navigate
 * and upload, or go on to the 上架 step. Later rows can only be moved to the front with
 * priorDeliver, which reorders dataList, saves the chosen id, reloads the presenter's map and
 * redraws the rows. onBindViewHolder tags each row with its position, and the holders' click
 * listeners read that tag in toReplenishDetail to open a detail screen. The holder fields are
 * shared scratch references: getState acts on otherViewHolder, so it must run right after that
 * field is set to the holder being bound.
 */
package com.cytaren.logistics.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cytaren.logistics.R;
import com.cytaren.logistics.entity.ReplenishData;
import com.cytaren.logistics.presenter.ReplenishmentMapPresenter;
import com.cytaren.logistics.ui.activity.DeliveryOfGoodsActivity;
import com.cytaren.logistics.ui.activity.DetailsOfReplenishedActivity;
import com.cytaren.logistics.ui.activity.DetailsOfReplenishmentActivity;
import com.cytaren.logistics.ui.activity.MapDialogActivity;
import com.cytaren.logistics.ui.activity.ScavengingActivity;
import com.cytaren.logistics.utils.AMapUtil;
import com.cytaren.logistics.utils.SPUtils;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.widget.PointDividerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is raw, so onBindViewHolder receives the base holder type and casts it by status.
 */
public class ReplenishAdapter extends  RecyclerView.Adapter{

    /**
     * These hold the holder most recently created or bound of each kind, not one per row.
     */
    OtherViewHolder otherViewHolder = null;
    DeliveredViewHolder deliveredViewHolder = null;
    ViewHolder viewHolder = null;
    /**
     * View type values returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int OTHER_TYPE = 1;
    private static final int DELIVERED_TYPE = 2;
    private static final int EXCEPTION_TYPE = 3;
    private List<ReplenishData> dataList;
    private Activity activity;
    /**
     * Order id given to the adapter; only the 上架 click passes it on, while the upload click uses
     * the row's own distributionOrderId.
     */
    private String distributionOrderId;
    /**
     * A Handler built with no arguments uses the looper of the thread that creates the adapter;
     * priorDeliver posts its delayed redraw through it.
     */
    private Handler handler = new Handler();
    private ReplenishmentMapPresenter replenishmentMapPresenter;
    /**
     * Reused list of map app labels, refilled on every goToMap call.
     */
    private List<String> mapNameList = new ArrayList<>();


    public ReplenishAdapter(Activity activity, String distributionOrderId, List<ReplenishData> list, ReplenishmentMapPresenter replenishmentMapPresenter){
        this.activity = activity;
        this.distributionOrderId = distributionOrderId;
        // The same list object is kept, so priorDeliver's reordering also changes the caller's
        // list.
        dataList = list;
        this.replenishmentMapPresenter = replenishmentMapPresenter;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType comes from getItemViewType; 3 and 2 pick their layouts and any other value,
        // including OTHER_TYPE, gets the in-progress layout.
        if(viewType == EXCEPTION_TYPE){
            View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.layout_exception_replenished_item, parent, false);
            viewHolder = new ViewHolder(view);
            holder = viewHolder;
        }else if (viewType == DELIVERED_TYPE){
            View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.layout_replenished_item, parent, false);
            deliveredViewHolder = new DeliveredViewHolder(view);
            holder = deliveredViewHolder;
        }else {
            View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.layout_replenish_other_item, parent, false);
            otherViewHolder = new OtherViewHolder(view);
            holder = otherViewHolder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The row position indexes dataList directly, so the list must not change between
        // notifying the adapter and binding.
        final ReplenishData returnListBean = dataList.get(position);

        if (returnListBean != null) {
            // Status below 5 or above 10 maps to EXCEPTION_TYPE in getItemViewType, so this cast to
            // ViewHolder holds.
            if (returnListBean.supplementStatus < 5 || returnListBean.supplementStatus > 10) {
                viewHolder = (ViewHolder) holder;
                viewHolder.tvAddress.setText(returnListBean.address);
                // Built as a string because setText with an int would be read as a resource id;
                // position 0 shows "1".
                viewHolder.tvNum.setText("" + (position + 1));
                // Stored so the row's click listener can find which stop it shows.
                viewHolder.itemView.setTag(position);
                // Fixed placeholder texts for stops outside the normal status ranges.
                viewHolder.tvStock.setText("0");
                viewHolder.tvContactName.setText("00:00");
                viewHolder.tvDistance.setText("0m");
                viewHolder.tvDeliverTime.setText("00:00-00:00");
                // Only the last row hides its dotted divider; INVISIBLE keeps the space it takes.
                if (position == dataList.size() - 1) {
                    viewHolder.pdv.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.pdv.setVisibility(View.VISIBLE);
                }
            }
            if (returnListBean.supplementStatus == 10) {
                deliveredViewHolder = (DeliveredViewHolder) holder;
                deliveredViewHolder.itemView.setTag(position);
                // DateFormat.format accepts a Date or a millisecond Number and formats in the
                // device's default time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                String time = simpleDateFormat.format(returnListBean.shelvedTime);
                deliveredViewHolder.tvStock.setText(""+ time);
                deliveredViewHolder.tvCompanyName.setText(returnListBean.companyName);
                deliveredViewHolder.tvAddress.setText(returnListBean.address);
                deliveredViewHolder.tvNum.setText("" + (position + 1));
                if (position == dataList.size() - 1) {
                    deliveredViewHolder.pDV.setVisibility(View.INVISIBLE);
                } else {
                    deliveredViewHolder.pDV.setVisibility(View.VISIBLE);
                }
            } else if (returnListBean.supplementStatus >= 5
                    && returnListBean.supplementStatus < 10) {
                otherViewHolder = (OtherViewHolder) holder;
                otherViewHolder.itemView.setTag(position);
                // countQuantity is prefixed with "" so it shows as text and not as a resource id.
                otherViewHolder.tvStock.setText("" + returnListBean.countQuantity);
                otherViewHolder.tvAddress.setText(returnListBean.address);
                otherViewHolder.tvNum.setText("" + (position + 1));
                otherViewHolder.tvDistance.setText(returnListBean.distance);
                if (position == dataList.size() - 1) {
                    otherViewHolder.pDV.setVisibility(View.INVISIBLE);
                } else {
                    otherViewHolder.pDV.setVisibility(View.VISIBLE);
                }

                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                String timeStart = format.format(returnListBean.allowBeginTime);
                String timeEnd = format.format(returnListBean.allowEndTime);
                // driveTime is added to the current time in milliseconds. For example, driveTime
                // 1,800,000 at 10:00 shows "10:30".
                otherViewHolder.tvPlanTime.setText(format.format(returnListBean.driveTime + System.currentTimeMillis()));
                // For example, allowBeginTime at 09:00 and allowEndTime at 11:30 show
                // "09:00-11:30".
                otherViewHolder.tvDeliverTime.setText(timeStart + "-" + timeEnd);
                // Row 0 is the current stop; it gets the second navigation button and the live
                // upload action.
                if (position == 0) {
                    otherViewHolder.btNavigation1.setVisibility(View.GONE);
                    otherViewHolder.btNavigation2.setVisibility(View.VISIBLE);
                    // getState works on the otherViewHolder field set just above, so this call
                    // must stay after that assignment.
                    getState(returnListBean);
                    otherViewHolder.llUpload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(UIUtils.getContext(), DeliveryOfGoodsActivity.class);
                            // The ids are turned into strings before being sent to the delivery
                            // screen.
                            intent.putExtra("machineId", "" + returnListBean.machineId);
                            intent.putExtra("distributionOrderId", ""+ returnListBean.distributionOrderId);
                            intent.putExtra("supplementOrderId", "" + returnListBean.supplementOrderId);
                            activity.startActivity(intent);
                        }
                    });
                    otherViewHolder.btNavigation2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToMap(returnListBean);
                        }
                    });

                } else {
                    otherViewHolder.btNavigation1.setVisibility(View.VISIBLE);
                    otherViewHolder.btNavigation2.setVisibility(View.GONE);
                    // A holder that showed the first stop may come back with its 上架 state.
                    otherViewHolder.tvState.setVisibility(View.GONE);
                    otherViewHolder.llUpload.setVisibility(View.VISIBLE);
                    otherViewHolder.vL.setVisibility(View.VISIBLE);
                    // For rows after the first, upload only shows a toast asking to finish the
                    // current order.
                    otherViewHolder.llUpload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.ToastMessage("请先完成当前补货单");

                        }
                    });
                    otherViewHolder.btNavigation1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The first row is read at click time; a row can jump ahead only while
                            // the current stop's status is exactly 5, not while it is in 6 to 9.
                            if(dataList.get(0).supplementStatus == 5){
                                // position is the one captured at bind time; notifyDataSetChanged
                                // in priorDeliver rebinds every row, so the captured values follow
                                // the new order.
                                priorDeliver(position);
                            }else {
                                ToastUtils.ToastMessage("请先完成当前补货单");
                            }
                        }
                    });
                }
            }
        }
    }
    /**
     * 打开选择地图
     * @param returnListBean
     */
    private void goToMap(ReplenishData returnListBean) {
        // Cleared first so repeated taps don't stack up duplicate labels.
        mapNameList.clear();
        if(AMapUtil.isInstallByRead("com.autonavi.minimap")){
            mapNameList.add("高德地图");
        }
        if(AMapUtil.isInstallByRead("com.baidu.BaiduMap")){
            mapNameList.add("百度地图");
        }
        if(AMapUtil.isInstallByRead("com.tencent.map")){
            mapNameList.add("腾讯地图");
        }
        // The same three installs are checked again; when none is found, the only entry is a
        // prompt to install a map app.
        if (!AMapUtil.isInstallByRead("com.autonavi.minimap") && !AMapUtil.isInstallByRead("com.baidu.BaiduMap") &&!AMapUtil.isInstallByRead("com.tencent.map")){
            mapNameList.add("请安装地图应用");
        }

        Intent intent = new Intent(UIUtils.getContext(), MapDialogActivity.class);
        // The labels travel as one JSON array string, for example ["高德地图","腾讯地图"] when those two
        // are installed.
        intent.putExtra("MapName", JSON.toJSONString(mapNameList));
        intent.putExtra("X", returnListBean.x);
        intent.putExtra("Y", returnListBean.y);
        intent.putExtra("Address", returnListBean.address);
        activity.startActivity(intent);
    }

    /**
     * 优先送货
     * @param position
     */
    private void priorDeliver(int position) {
        // Moves the chosen stop to the front: with [A, B, C] and position 2 the list becomes [C,
        // A, B].
        ReplenishData firstData = dataList.remove(position);
        // The moved stop's supplementOrderId is saved as a string under the key "Id".
        SPUtils.saveString(UIUtils.getContext(), "Id", ""+firstData.supplementOrderId);
        dataList.add(0, firstData);
        // The rows follow dataList at once, so that each row's position and tag name its stop.
        notifyDataSetChanged();

        // The presenter's map is cleared, its delivery data reloaded and the map set up again, in
        // that order.
        replenishmentMapPresenter.aMap.clear();
        replenishmentMapPresenter.loadDeliverData();
        replenishmentMapPresenter.initMap(null);
        // Rows are redrawn again after 6000 ms. runOnUiThread keeps notifyDataSetChanged on the
        // main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        }, 6000);
    }

    /**
     * 获取上架按钮状态
     * @param returnListBean
     */
    private void getState(final ReplenishData returnListBean) {
        // Only called for statuses 5 to 9, so below 6 means status 5: upload and navigation stay.
        // Status 6 to 9, for example 7, swaps them for the 上架 button.
        if (returnListBean.supplementStatus < 6){
            otherViewHolder.tvState.setVisibility(View.GONE);
            otherViewHolder.llUpload.setVisibility(View.VISIBLE);
            otherViewHolder.btNavigation2.setVisibility(View.VISIBLE);
            otherViewHolder.vL.setVisibility(View.VISIBLE);
        }else {
            otherViewHolder.tvState.setVisibility(View.VISIBLE);
            otherViewHolder.tvState.setText("上架");
            otherViewHolder.llUpload.setVisibility(View.GONE);
            otherViewHolder.btNavigation2.setVisibility(View.GONE);
            otherViewHolder.vL.setVisibility(View.GONE);
            // The listener is attached only when 上架 is shown; in the other branch tvState is
            // hidden, so an old listener cannot be tapped.
            otherViewHolder.tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(UIUtils.getContext(), ScavengingActivity.class);
                    // Adding flag 0 leaves the intent's flags unchanged.
                    intent.addFlags(0);
                    intent.putExtra("supplementStatus", ""+returnListBean.supplementStatus );
                    intent.putExtra("distributionOrderId", distributionOrderId);
                    intent.putExtra("supplementOrderId", ""+ returnListBean.supplementOrderId);
                    intent.putExtra("machineId", ""+returnListBean.machineId);
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Status 10 gives 2, 5 to 9 gives 1, and anything else, for example 4 or 11, gives 3.
        ReplenishData returnListBean = dataList.get(position);
        if (returnListBean.supplementStatus == 10) {
            type = DELIVERED_TYPE;
        } else if (returnListBean.supplementStatus >= 5
                && returnListBean.supplementStatus <= 9) {
            type = OTHER_TYPE;
        }else{
            type = EXCEPTION_TYPE;
        }
        return type;
    }

    /**
     * Holder for rows outside both status ranges; a tap opens DetailsOfReplenishmentActivity for
     * the tagged stop.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_stock_name)
        TextView tvStockName;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.tv_forecast_time)
        TextView tvForecastTime;
        /**
         * Bound to tv_plan_time despite the field name; onBindViewHolder writes "00:00" into it.
         */
        @BindView(R.id.tv_plan_time)
        TextView tvContactName;
        @BindView(R.id.tv_deliver_name)
        TextView tvDeliverName;
        @BindView(R.id.tv_deliver_time)
        TextView tvDeliverTime;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_delivered)
        TextView tvDelivered;
        @BindView(R.id.pdv)
        PointDividerView pdv;
        ViewHolder(View view) {
            super(view);
            // The listener reads the row tag when tapped, which onBindViewHolder sets before the
            // row is shown.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toReplenishDetail(view, DetailsOfReplenishmentActivity.class);
                }
            });
            // Fills the @BindView fields from this row view.
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Holder for delivered rows (status 10); a tap opens DetailsOfReplenishedActivity.
     */
    public class DeliveredViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_stock_name)
        TextView tvStockName;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.tv_forecast_time)
        TextView tvForecastTime;
        /**
         * Bound to tv_contact_name; onBindViewHolder shows the row's companyName in it.
         */
        @BindView(R.id.tv_contact_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_delivered)
        TextView tvDelivered;
        @BindView(R.id.pdv)
        PointDividerView pDV;

        DeliveredViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toReplenishDetail(view, DetailsOfReplenishedActivity.class);
                }
            });
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Holder for stops in progress (status 5 to 9), with navigation, upload and 上架 controls whose
     * visibility depends on row position and status.
     */
    public class OtherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_deliver_name)
        TextView tvDeliverName;
        @BindView(R.id.tv_stock_name)
        TextView tvStockName;
        @BindView(R.id.tv_forecast_time)
        TextView tvForeCastTime;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.tv_plan_time)
        TextView tvPlanTime;
        @BindView(R.id.tv_deliver_time)
        TextView tvDeliverTime;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.bt_navigation1)
        Button btNavigation1;
        @BindView(R.id.bt_navigation2)
        Button btNavigation2;
        @BindView(R.id.tv_upload)
        TextView tvUpload;
        @BindView(R.id.ll_upload)
        LinearLayout llUpload;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.v_l)
        View vL;
        @BindView(R.id.pdv)
        PointDividerView pDV;

        OtherViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toReplenishDetail(view, DetailsOfReplenishmentActivity.class);
                }
            });
            ButterKnife.bind(this,view);
        }
    }

    /**
     * 跳转补货详情
     * @param view
     */
    private void toReplenishDetail(View view, Class activityClass) {
        // The tag is the boxed position set at the last bind; after priorDeliver the rows are
        // rebound, so it still matches dataList.
        int position = (int) view.getTag();
        Intent intent = new Intent(UIUtils.getContext(), activityClass);
        intent.putExtra("supplementOrderId", "" + dataList.get(position).supplementOrderId);
        activity.startActivity(intent);
    }
}
