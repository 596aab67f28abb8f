/*
 * Shows finished delivery orders, one HistoryOrder per row: completion state with its icon, order
 * id, goods count, device count, plate number, start time and duration. Tapping a row starts
 * DeliveryDetailActivity from the activity passed in. Times are millisecond timestamps, formatted
 * as "yyyy-MM-dd HH:mm" in the default time zone.
 */
package com.cytaren.logistics.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaren.logistics.R;
import com.cytaren.logistics.entity.HistoryOrder;
import com.cytaren.logistics.ui.activity.DeliveryDetailActivity;
import com.cytaren.logistics.utils.UIUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
  HistoryViewHolder viewHolder = null;
  private List<HistoryOrder> historyOrders;
  private Activity activity;

  public HistoryAdapter(List<HistoryOrder> historyOrders, Activity activity) {
    this.historyOrders = historyOrders;
    this.activity = activity;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.layout_history_item, parent, false);
    viewHolder = new HistoryViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    viewHolder = (HistoryViewHolder) holder;
    final HistoryOrder historyOrder = historyOrders.get(position);
    // The listener is replaced on every bind and captures this row's order, so a recycled row
    // opens the order it now shows.
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent=new Intent(UIUtils.getContext(),DeliveryDetailActivity.class);
        // Both extras are put as strings, so the receiving screen must read them with string
        // getters.
        intent.putExtra("distributionOrderId",String.valueOf(historyOrder.distributionOrderId));
        intent.putExtra("deviceNumber",String.valueOf(historyOrder.deviceNumber));
        activity.startActivity(intent);
      }
    });
    // Only isTermination equal to 1 shows the abnormal state; any other value shows the normal
    // one.
    if (historyOrder.isTermination==1){
      viewHolder.tvState.setText("异常完成");
      viewHolder.ivState.setImageResource(R.mipmap.yichang);
    }else {
      viewHolder.tvState.setText("正常完成");
      viewHolder.ivState.setImageResource(R.mipmap.zhengchang);
    }

      viewHolder.tvDeliverNum.setText(historyOrder.distributionOrderId+"");//配送单号

      viewHolder.tvReplenishNum.setText(historyOrder.cargoQuantity+"份");//补货商品数量
      viewHolder.tvDeviceNum.setText(historyOrder.deviceNumber+"个");
      // A new formatter is made on each bind and uses the default locale and time zone.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    if (historyOrder.startTime!=null){
      String startTime = simpleDateFormat.format(historyOrder.startTime);
      viewHolder.tvStartTime.setText(startTime);//配送开始时间
    }else {
      // Without a start time the row shows the current time instead.
      viewHolder.tvStartTime.setText(simpleDateFormat.format(System.currentTimeMillis()));
    }

    if (historyOrder.startTime!=null && historyOrder.endTime!=null){
      String useTimeStr=null;
      // Long division truncates at each step: 150,000 ms gives 150 s and then 2 minutes.
      long useTime = (historyOrder.endTime-historyOrder.startTime) / 1000/60;
      // Under an hour shows whole minutes, as in "45m". From 60 minutes on it shows hours rounded
      // half up to one decimal: 95 gives 1.5833 and "1.6h", and 120 gives "2.0h".
      if (useTime<60){
        useTimeStr=useTime+"m";
      }else {
        double hourTime=useTime/60.0;
        // Building the BigDecimal from Double.toString rounds the decimal digits as printed rather
        // than the binary value of the double.
        BigDecimal bigDecimal = new BigDecimal(Double.toString(hourTime));
        useTimeStr=bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()+"h";
      }
      viewHolder.tvUseTime.setText(useTimeStr);
    }else {
      // If either timestamp is missing, the duration shows "0h".
      viewHolder.tvUseTime.setText("0h");
    }
      viewHolder.tvCarNum.setText(historyOrder.plateNo);

  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows, so get is never called on it.
    return historyOrders == null ? 0 : historyOrders.size();
  }

  public class HistoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_state) ImageView ivState;
    @BindView(R.id.tv_state) TextView tvState;
    @BindView(R.id.tv_start_time) TextView tvStartTime;
    @BindView(R.id.tv_use_time) TextView tvUseTime;
    @BindView(R.id.tv_deliver_num) TextView tvDeliverNum;
    @BindView(R.id.tv_replenish_num) TextView tvReplenishNum;
    @BindView(R.id.tv_car_num) TextView tvCarNum;
    @BindView(R.id.tv_device_num) TextView tvDeviceNum;
    HistoryViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
