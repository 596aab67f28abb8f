/*
 * Feeds a RecyclerView with a driver's delivery orders, followed by one footer row that opens the
 * order history. Every call to getItemViewType re-sorts the shared order list in place into three
 * groups: in delivery, waiting to depart, and all others. onBindViewHolder asks for the type
 * first, so it always indexes the freshly sorted list and group sizes. Each order's button carries
 * the row position as its view id, and the row view carries it as its tag. onClick and
 * applyPermission read these back to find the order and to tell a button tap from a row tap.
 */
package com.cytaren.logistics.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.entity.DistributionOrderInfoListBean;
import com.cytaren.logistics.presenter.UserPresenter;
import com.cytaren.logistics.ui.activity.ConfirmationOrderActivity;
import com.cytaren.logistics.ui.activity.HistoryActivity;
import com.cytaren.logistics.ui.activity.TerminationActivity;
import com.cytaren.logistics.ui.activity.UserActivity;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.widget.BeginDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 派送任务的适配器
 */

public class UserAdapter extends RecyclerView.Adapter implements View.OnClickListener {


    //正在配送的订单
    private List<DistributionOrderInfoListBean> dispatchingList;
    //未完成的订单
    private List<DistributionOrderInfoListBean> dispatchList;
    //已经完成的订单
    private List<DistributionOrderInfoListBean> dispatchedList;
    /**
     * The list passed to the constructor. sortDistribution reorders this same object in place, so
     * the caller's reference sees the sorted order too.
     */
    private List<DistributionOrderInfoListBean> distributionOrderInfoList;
    /**
     * passWord and phoneNum are only passed on, as the extras passWord and Mb, to
     * ConfirmationOrderActivity.
     */
    private String passWord;
    private String phoneNum;
    private Activity activity;
    /**
     * Once permission is granted, receives setOut for a departure or toMap for a row tap.
     */
    private UserPresenter userPresenter;
    //查看历史订单
    private int LOOK_HISTORY_TYPE = 0;
    //出发送货卸货
    private int NORMAL_TYPE = 1;
    /**
     * The same object as activity, cast in the constructor, so passing any other kind of Activity
     * fails there with ClassCastException.
     */
    private final UserActivity userActivity;

    public UserAdapter(List<DistributionOrderInfoListBean> distributionOrderInfoList, String passWord, String phoneNum, Activity activity, UserPresenter userPresenter) {
        this.distributionOrderInfoList = distributionOrderInfoList;
        this.passWord = passWord;
        this.phoneNum = phoneNum;
        this.activity = activity;
        this.userPresenter = userPresenter;
        userActivity = (UserActivity) activity;
    }

    /**
     * These hold only the holder most recently created or bound. onBindViewHolder reuses
     * normalViewHolder as a working variable, so no per-row state lives here.
     */
    private LookHistoryViewHolder lookHistoryViewHolder = null;
    private NormalViewHolder normalViewHolder = null;

    /**
     * Footer row holder; tapping anywhere on the row starts HistoryActivity from the hosting
     * activity.
     */
    public class LookHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.lv_dispatch_history)
        LinearLayout lvDispatchHistory;

        LookHistoryViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UIUtils.getContext(), HistoryActivity.class);
                    activity.startActivity(intent);
                }
            });
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Order row holder. A tap on the row acts only for an order in delivery: it requests
     * permission and then opens the map for that order.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_deliver_state)
        ImageView ivDeliverState;
        @BindView(R.id.tv_deliver_num)
        TextView tvDeliverNum;
        @BindView(R.id.tv_replenish_num)
        TextView tvReplenishNum;
        @BindView(R.id.tv_equipment_num)
        TextView tvEquipmentNum;
        @BindView(R.id.bt_deliver)
        Button btDeliver;
        @BindView(R.id.car_num)
        TextView carNum;

        NormalViewHolder(View view) {
            super(view);
            // The id -1 marks the row view. applyPermission sees a negative id, reads the order
            // index from the tag and calls toMap. The button instead gets a non-negative id equal
            // to its position.
            view.setId(-1);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the position stored by onBindViewHolder, which runs before the
                    // row can be shown and tapped.
                    int tag = (int) v.getTag();
                    DistributionOrderInfoListBean listBean = distributionOrderInfoList.get(tag);
                    if (listBean.status == 5 && listBean.isTermination == 0) {
                        applyPermission(v);
                    }
                }
            });
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 is the footer; any other type is an order row. Views are inflated with
        // attachToRoot false so that RecyclerView adds them itself.
        if (viewType == LOOK_HISTORY_TYPE) {
            View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.layout_dispatch_history, parent, false);
            lookHistoryViewHolder = new LookHistoryViewHolder(view);
            holder = lookHistoryViewHolder;
        } else {
            View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.layout_dispatch_item, parent, false);
            normalViewHolder = new NormalViewHolder(view);
            holder = normalViewHolder;
        }
        return holder;
    }

    /**
     * 绑定值
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This call must come first. getItemViewType re-sorts the list and rebuilds the three
        // group lists that the lookup and icon rules below depend on. The footer position gets no
        // binding.
        int type = getItemViewType(position);
        //判断这条是不是查看历史状态
        if (type == NORMAL_TYPE) {
            normalViewHolder = (NormalViewHolder) holder;
            DistributionOrderInfoListBean listBean = distributionOrderInfoList.get(position);
            int status = listBean.status;
            normalViewHolder.tvDeliverNum.setText(listBean.distributionOrderId + "");
            normalViewHolder.tvReplenishNum.setText(listBean.cargoQuantity + "份");
            normalViewHolder.tvEquipmentNum.setText(listBean.deviceNumber + "个");
            normalViewHolder.carNum.setText(listBean.plateNo);
            // The adapter handles the button tap itself and finds the order through the id set
            // below.
            normalViewHolder.btDeliver.setOnClickListener(this);
            //出发按钮设置id
            normalViewHolder.btDeliver.setId(position);
            //为ItemView设置tag
            normalViewHolder.itemView.setTag(position);
            // Each group shows its state icon only on its first row. With 2 in delivery, 3 waiting
            // and 4 finished, icons appear at positions 0, 2 and 5. A recycled row starts with the
            // icon and the button shown, whatever the order it showed before.
            normalViewHolder.ivDeliverState.setVisibility(View.VISIBLE);
            normalViewHolder.btDeliver.setVisibility(View.VISIBLE);
            // Waiting orders. Status 2 rows lose their button below, so only status 4 rows can be
            // tapped to depart.
            if (status == 2 || status == 4) {
                normalViewHolder.btDeliver.setText("出  发");
                normalViewHolder.btDeliver.setTextColor(Color.argb(0xFF, 0xFF, 0x6C, 0x58));
                normalViewHolder.btDeliver.setBackgroundResource(R.drawable.deliver_shape);
                normalViewHolder.ivDeliverState.setBackgroundResource(R.drawable.pending_delivery);
                //大于正在派送的数量并且小于正在派送的 + 待出发的数量时隐藏
                if (position > dispatchingList.size() && position < dispatchList.size() + dispatchingList.size()) {
                    normalViewHolder.ivDeliverState.setVisibility(View.GONE);
                }
                if (listBean.status >= 1 && listBean.status < 4) {
                    normalViewHolder.btDeliver.setVisibility(View.GONE);
                }
                //正在派送
            } else if (status == 5 && listBean.isTermination == 0) {
                // An order in delivery that is not terminated: the button leads to termination,
                // and a row tap leads to the map.
                normalViewHolder.btDeliver.setText("终  止");
                normalViewHolder.btDeliver.setTextColor(Color.argb(0xFF, 0xFF, 0xA9, 0x02));
                normalViewHolder.btDeliver.setBackgroundResource(R.drawable.deliver_yellow_shape);
                normalViewHolder.ivDeliverState.setBackgroundResource(R.drawable.in_delivery);
                //大于0并且小于正在派送的数量时隐藏
                if (position > 0 && position < dispatchingList.size()) {
                    normalViewHolder.ivDeliverState.setVisibility(View.GONE);
                }
            } else {
                // All remaining orders, terminated status 5 ones included, get the
                // return-to-warehouse confirmation button.
                normalViewHolder.btDeliver.setText("返仓确认");
                normalViewHolder.btDeliver.setTextColor(Color.argb(0xFF, 0x01, 0xC3, 0x3C));
                normalViewHolder.btDeliver.setBackgroundResource(R.drawable.deliver_green_shape);
                normalViewHolder.ivDeliverState.setBackgroundResource(R.drawable.pending_completion);
                //大于正在派送的 + 待出发的数量并且小于总数时隐藏
                if (position > dispatchingList.size() + dispatchList.size() && position < distributionOrderInfoList.size()) {
                    normalViewHolder.ivDeliverState.setVisibility(View.GONE);
                }
            }

        }
    }


    @Override
    public int getItemCount() {
        // One extra row for the history footer. A null list gives no rows at all, not even the
        // footer. With 3 orders there are 4 rows.
        return distributionOrderInfoList == null ? 0 : distributionOrderInfoList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Sorting happens on every call, so the order is settled before a position is mapped to an
        // order. The last position is the footer; with 3 orders that is position 3.
        sortDistribution();
        return position + 1 == getItemCount() ? LOOK_HISTORY_TYPE : NORMAL_TYPE;
    }

    /**
     * 对派送的数据做分类
     * 出发 终止 返仓确认
     */
    private void sortDistribution() {
        // Fresh group lists on each call keep repeated calls from piling up entries;
        // onBindViewHolder reads their sizes.
        dispatchingList = new ArrayList<>();
        dispatchList = new ArrayList<>();
        dispatchedList = new ArrayList<>();
        int total = distributionOrderInfoList.size();
        for (int i = 0; i < total; i++) {
            DistributionOrderInfoListBean listBean = distributionOrderInfoList.get(i);
            // These are the same tests that onBindViewHolder and onClick use, so an order's group
            // matches its button. Example: statuses 4 (start 20), 5, 1 (end 7), 2 (start 10), 3
            // (end 9) come out as 5, 2, 4, 3, 1.
            if (listBean.status == 5 && listBean.isTermination == 0) {
                dispatchingList.add(listBean);
            } else if (listBean.status == 2 || listBean.status == 4) {
                dispatchList.add(listBean);
            } else {
                dispatchedList.add(listBean);
            }
        }
        Collections.sort(dispatchList, new UserAdapter.StartTimeComparator());
        Collections.sort(dispatchedList, new UserAdapter.EndTimeComparator());
        // The original list object is refilled rather than replaced. Sorting an already sorted
        // list leaves it unchanged, so while the data stays the same, a position saved at bind
        // time still points to the same order.
        distributionOrderInfoList.clear();
        distributionOrderInfoList.addAll(dispatchingList);
        distributionOrderInfoList.addAll(dispatchList);
        distributionOrderInfoList.addAll(dispatchedList);
    }

    @Override
    public void onClick(View v) {
        // The button's id is its row position. A status 4 order asks for confirmation before
        // departing. An order in delivery opens TerminationActivity for a result with request code
        // 2. Any other order opens ConfirmationOrderActivity with the login values and the device
        // count.
        DistributionOrderInfoListBean distributionOrderInfoListBean = distributionOrderInfoList.get(v.getId());
        int status = distributionOrderInfoListBean.status;
        if (status == 4) {
            begin(v);
        } else if (status == 5 && distributionOrderInfoListBean.isTermination == 0) {
            Intent intent = new Intent(UIUtils.getContext(), TerminationActivity.class);
            intent.putExtra("distributionOrderId", distributionOrderInfoListBean.distributionOrderId + "");
            activity.startActivityForResult(intent, 2);
        } else {
            Intent intent = new Intent(UIUtils.getContext(), ConfirmationOrderActivity.class);
            intent.addFlags(0);
            intent.putExtra("passWord", passWord);
            intent.putExtra("Mb", phoneNum);
            intent.putExtra("deviceNumber", distributionOrderInfoListBean.deviceNumber + "");
            intent.putExtra("distributionOrderId", distributionOrderInfoListBean.distributionOrderId + "");
            activity.startActivity(intent);
        }
    }

    /**
     * 提示是否开始配送
     *
     * @param v
     */
    private void begin(final View v) {
        // Only the yes path goes on. It passes the button along, so applyPermission sees a
        // non-negative id and calls setOut.
        final BeginDialog beginDialog = new BeginDialog(activity);
        beginDialog.setMessage("已经准备出发？");
        beginDialog.setSmallMessage("点击出发后开始规划行程");
        beginDialog.setYesOnclickListener("是", new BeginDialog.OnYesOnclickListener() {
            @Override
            public void onYesClick() {
                beginDialog.dismiss();
                applyPermission(v);
            }
        });
        beginDialog.setNoOnclickListener("否", new BeginDialog.OnNoOnclickListener() {
            @Override
            public void onNoClick() {
                beginDialog.dismiss();
            }
        });
        beginDialog.show();
    }

    /**
     * 将已完成的按结束日期倒序排序
     */
    static class EndTimeComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            // These casts throw ClassCastException for any element that is not a
            // DistributionOrderInfoListBean; StartTimeComparator does the same.
            DistributionOrderInfoListBean p1 = (DistributionOrderInfoListBean) o1;
            DistributionOrderInfoListBean p2 = (DistributionOrderInfoListBean) o2;
            // The later end time comes first; equal times keep their order.
            return Long.compare(p2.endTime, p1.endTime);
        }

    }

    /**
     * 将待发货的按开始日期排序
     */
    static class StartTimeComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            DistributionOrderInfoListBean p1 = (DistributionOrderInfoListBean) o1;
            DistributionOrderInfoListBean p2 = (DistributionOrderInfoListBean) o2;
            // The earlier start time comes first; equal times keep their order.
            return Long.compare(p1.startTime, p2.startTime);
        }

    }

    /**
     * 申请定位和存储的权限
     *
     * @param v
     */
    private void applyPermission(final View v) {
        // Location and storage permissions are requested together. The presenter is called only
        // from hasPermission, and which call it gets depends on the view that started the flow.
        userActivity.performCodeWithPermission("快食通配送端请求定位权限", new BaseActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                if (v.getId() < 0) {
                    int tag = (int) v.getTag();
                    userPresenter.toMap(distributionOrderInfoList.get(tag).distributionOrderId + "");
                } else {
                    userPresenter.setOut(distributionOrderInfoList.get(v.getId()).distributionOrderId + "");
                }
            }

            // A refusal leaves the order as it was, with no call to the presenter.
            @Override
            public void noPermission() {

            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
