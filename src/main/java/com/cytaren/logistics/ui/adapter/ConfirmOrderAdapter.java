/*
 * Shows the product rows of a confirmation list in a RecyclerView, one layout_confirm_order_item
 * row per ConfirmDetailInfoListBean. The constructor also copies each bean's exception quantity
 * and product id into two public lists kept index-aligned with the bean list. onBindViewHolder
 * fills a holder's five text views from the bean at its position.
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
import com.cytaren.logistics.entity.ConfirmDetailInfoListBean;
import com.cytaren.logistics.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAdapter extends RecyclerView.Adapter{
    /**
     * Holds whichever holder was last created or bound; every onCreateViewHolder and
     * onBindViewHolder call overwrites it.
     */
    ConfirmOrderViewHolder viewHolder=null;
    private List<ConfirmDetailInfoListBean> confirmDetailInfoListBeen;
    /**
     * One entry per row of the list, in its order; entries at the same index in both lists come
     * from the same row.
     */
    public List<String> exceptionList=new ArrayList<>();
    public List<Long> productIdList=new ArrayList<>();

    /**
     * The list must not be null, because the loop iterates it; the adapter keeps the same list
     * object rather than a copy.
     */
    public ConfirmOrderAdapter(List<ConfirmDetailInfoListBean> confirmDetailInfoListBeen) {
        this.confirmDetailInfoListBeen=confirmDetailInfoListBeen;
        for (ConfirmDetailInfoListBean confirmDetailInfoListBean : confirmDetailInfoListBeen) {
            // Concatenating with an empty string turns a null exceptionQuantity into the text
            // null.
            exceptionList.add(confirmDetailInfoListBean.exceptionQuantity+"");
            productIdList.add(Long.valueOf(confirmDetailInfoListBean.productGlobalId));
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.layout_confirm_order_item, parent, false);
        viewHolder=new ConfirmOrderViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        viewHolder = (ConfirmOrderViewHolder) holder;

        // The last row gets a 63-pixel bottom margin. The other branch sets fresh params because
        // holders are recycled, and a holder once used for the last row would otherwise keep that
        // margin in a middle row.
        if (position == confirmDetailInfoListBeen.size() - 1) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 63);
            viewHolder.itemView.setLayoutParams(layoutParams);
        } else {
            viewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        //商品名称
        ConfirmDetailInfoListBean confirmDetailInfoListBean = confirmDetailInfoListBeen.get(position);
        viewHolder.tvProductName.setText(confirmDetailInfoListBean.productName);
        viewHolder.tvNum.setText(confirmDetailInfoListBean.planQuantity + "");
        viewHolder.tvDumpQuantity.setText(confirmDetailInfoListBean.actualQuantity + "");
        viewHolder.tvUnderNum.setText(confirmDetailInfoListBean.surplusQuantity + "");
        // Example: exceptionQuantity "3" shows 3 in dark grey, while null, "" or "0" show the
        // placeholder "_ _" in a lighter grey. Only the exact text "0" counts as zero, so "00"
        // would still be shown.
        if (!TextUtils.isEmpty(confirmDetailInfoListBean.exceptionQuantity) && !confirmDetailInfoListBean.exceptionQuantity.equals("0")) {
            viewHolder.tvErrorNum.setText(confirmDetailInfoListBean.exceptionQuantity + "");
            viewHolder.tvErrorNum.setTextColor(Color.argb(255, 51, 51, 51));
        } else {
            viewHolder.tvErrorNum.setText("_ _");
            viewHolder.tvErrorNum.setTextColor(Color.argb(255, 160, 160, 160));
        }
    }
    @Override
    public int getItemCount() {
        // Returns 0 for a null list, otherwise one row per bean.
        return confirmDetailInfoListBeen == null ? 0 : confirmDetailInfoListBeen.size();
    }


    public class ConfirmOrderViewHolder extends RecyclerView.ViewHolder {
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

        ConfirmOrderViewHolder(View view) {
            super(view);
            // Fills the annotated fields through
            // ConfirmOrderAdapter$ConfirmOrderViewHolder_ViewBinding; the fields are
            // package-private so that class can assign them.
            ButterKnife.bind(this, view);
        }
    }


}
