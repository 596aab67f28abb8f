/*
 * Holds two list adapters that each turn a list of ReplenishDetailBean into rows showing a running
 * number from 1, the product name and the quantity. Both inflate the same item layout and have
 * their holder bind its views in its constructor. They differ in the order of their binding steps
 * and in how getItemCount treats a null list. Both are inner, non-static classes, so each instance
 * needs an enclosing DetailsOfReplenishmentAdapter.
 */
package com.cytaren.logistics.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaren.logistics.R;
import com.cytaren.logistics.entity.ReplenishDetailBean;
import com.cytaren.logistics.utils.UIUtils;

import java.util.List;

/**
 * 配送详情 补货明细
 */
public class DetailsOfReplenishmentAdapter {

    /**
     * Keeps the list reference it is given and reads it on every count and bind call.
     */
    public class AfterAdapter extends RecyclerView.Adapter{
        private List<ReplenishDetailBean> mainFoodList;
        /**
         * Set to the holder being created or bound and reassigned before each use, so it carries
         * nothing from one call to the next.
         */
        AfterViewHolder afterViewHolder=null;
        public AfterAdapter(List<ReplenishDetailBean> mainFoodList) {
            this.mainFoodList = mainFoodList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(UIUtils.getContext()).
                    inflate(R.layout.layout_stock_item, parent, false);
            afterViewHolder = new AfterViewHolder(view);
            return afterViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            afterViewHolder = (AfterViewHolder) holder;
            final ReplenishDetailBean bean = mainFoodList.get(position);
            // The number shown is position plus one: position 0 shows "1" and position 4 shows
            // "5".
            afterViewHolder.tvNum.setText((position+1)+"");
            // Only the last row gets a 63-pixel bottom margin. Every other row gets fresh params
            // with no margin, so a recycled holder that was last loses that margin when it moves
            // to another position.
            if (position==mainFoodList.size()-1){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,0,0,63);
                afterViewHolder.itemView.setLayoutParams(layoutParams);
            } else {
                afterViewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            // For a null element only the number updates, and name and quantity keep the text from
            // the holder's previous row.
            if (bean != null) {
                afterViewHolder.tvProductName.setText(bean.productName);
                // Appending "" turns quantity into its text form, so a quantity of 12 shows "12".
                afterViewHolder.tvDumpQuantity.setText(bean.quantity+"");
            }
        }

        @Override
        public int getItemCount() {
            // The list must not be null here, because size() is called on it directly.
            return mainFoodList.size();
        }

        public class AfterViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_num)
            TextView tvNum;
            @BindView(R.id.tv_product_name)
            TextView tvProductName;
            @BindView(R.id.tv_dump_quantity)
            TextView tvDumpQuantity;
            AfterViewHolder(View view) {
                super(view);
                // bind fills the three @BindView fields from view, so they are set before
                // onBindViewHolder reads them.
                ButterKnife.bind(this, view);

            }
        }

    }

    public  class ForwardAdapter extends RecyclerView.Adapter{
        private List<ReplenishDetailBean> utilList;
        ForwardViewHolder forwardViewHolder=null;
        public ForwardAdapter(List<ReplenishDetailBean> utilList) {
            this.utilList=utilList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(UIUtils.getContext()).
                    inflate(R.layout.layout_stock_item, parent, false);
            forwardViewHolder = new ForwardViewHolder(view);
            return forwardViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            forwardViewHolder=(ForwardViewHolder) holder;
            final ReplenishDetailBean bean=utilList.get(position);
            // Texts are set before the layout params here; the rows come out the same as in
            // AfterAdapter.
            forwardViewHolder.tvNum.setText((position+1)+"");
            if (bean != null) {
                forwardViewHolder.tvProductName.setText(bean.productName);
                forwardViewHolder.tvDumpQuantity.setText(bean.quantity+"");
            }
            // As in AfterAdapter, only the last position gets the 63-pixel bottom margin and the
            // other rows get it cleared.
            if (position==utilList.size()-1){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,0,0,63);
                forwardViewHolder.itemView.setLayoutParams(layoutParams);
            } else {
                forwardViewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so no bind call reaches utilList.get.
            return utilList==null ? 0:utilList.size();
        }

        public class ForwardViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_num)
            TextView tvNum;
            @BindView(R.id.tv_product_name)
            TextView tvProductName;
            @BindView(R.id.tv_dump_quantity)
            TextView tvDumpQuantity;
            ForwardViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }
        }
    }
}
