/*
 * Shows delivery detail rows in a RecyclerView, one per DeliveryDetailInfoBean, reusing the
 * confirmation row layout. Unlike ConfirmOrderAdapter, it keeps no per-row side lists;
 * onBindViewHolder only maps a bean's name and quantities onto the holder's five text views.
 */
package com.cytaren.logistics.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaren.logistics.R;
import com.cytaren.logistics.entity.DeliveryDetailInfoBean;
import com.cytaren.logistics.utils.UIUtils;

import java.util.List;

public class DeliveryDetailAdapter extends RecyclerView.Adapter {
    private List<DeliveryDetailInfoBean> deliveryDetailInfoBeanList;


    public DeliveryDetailAdapter(List<DeliveryDetailInfoBean> deliveryDetailInfoBeanList) {
        // The list is stored as given; later changes to it show up only once the adapter is
        // notified.
        this.deliveryDetailInfoBeanList = deliveryDetailInfoBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so RecyclerView can add the view itself.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.layout_confirm_order_item, parent, false);
        return new DeliveryDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The size guard skips binding on an empty list; getItemCount returns 0 for null, so
        // binding never sees a null list.
        if (deliveryDetailInfoBeanList.size() >= 1) {
            DeliveryDetailViewHolder deliveryDetailViewHolder = (DeliveryDetailViewHolder) holder;
            // The last row gets a 63-pixel bottom margin, and every other row gets margin-free
            // params, so a recycled holder does not carry the margin over.
            if (position == deliveryDetailInfoBeanList.size() - 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 63);
                deliveryDetailViewHolder.itemView.setLayoutParams(layoutParams);
            } else {
                deliveryDetailViewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            DeliveryDetailInfoBean deliveryDetailInfoBean = deliveryDetailInfoBeanList.get(position);
            deliveryDetailViewHolder.tvProductName.setText(deliveryDetailInfoBean.productName);
            deliveryDetailViewHolder.tvNum.setText(deliveryDetailInfoBean.planQuantity + "");
            deliveryDetailViewHolder.tvDumpQuantity.setText(deliveryDetailInfoBean.actualQuantity + "");
            deliveryDetailViewHolder.tvUnderNum.setText(deliveryDetailInfoBean.surplusQuantity + "");
            // Example: exceptionQuantity "2" is shown in dark grey, while null, "" or "0" show "_
            // _" in a lighter grey.
            if (!TextUtils.isEmpty(deliveryDetailInfoBean.exceptionQuantity) && !deliveryDetailInfoBean.exceptionQuantity.equals("0")) {
                deliveryDetailViewHolder.tvErrorNum.setText(deliveryDetailInfoBean.exceptionQuantity + "");
                deliveryDetailViewHolder.tvErrorNum.setTextColor(Color.argb(255, 51, 51, 51));
            } else {
                deliveryDetailViewHolder.tvErrorNum.setText("_ _");
                deliveryDetailViewHolder.tvErrorNum.setTextColor(Color.argb(255, 160, 160, 160));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null, otherwise one per bean.
        return deliveryDetailInfoBeanList == null ? 0 : deliveryDetailInfoBeanList.size();
    }

    public class DeliveryDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_dump_quantity)
        TextView tvDumpQuantity;
        @BindView(R.id.tv_under_num)
        TextView tvUnderNum;
        @BindView(R.id.tv_error_num)
        TextView tvErrorNum;


        DeliveryDetailViewHolder(View view) {
            super(view);
            // Fills the fields through DeliveryDetailAdapter$DeliveryDetailViewHolder_ViewBinding,
            // which can assign them because they are package-private.
            ButterKnife.bind(this, view);
        }

    }

}
