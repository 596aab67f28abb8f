/*
 * Shows replenishment details as two read-only RecyclerView lists, one for the after stage and one
 * for the forward stage, each backed by its own list of ReplenishedDetailBean. The outer class
 * holds no state. Both adapters are inner classes, so they are created from an outer instance, and
 * they share no data. Each bind copies bean fields into the holder's text views as decimal strings
 * and gives the last row a bottom margin.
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
import com.cytaren.logistics.entity.ReplenishedDetailBean;
import com.cytaren.logistics.utils.UIUtils;

import java.util.List;

public class DetailsOfReplenishedAdapter {

    /**
     * Adapter for the after list. Its rows show the product name plus dump, actual, exception and
     * back quantities.
     */
    public class AfterAdapter extends RecyclerView.Adapter {
        /**
         * Last created or bound holder. It is reassigned before each use.
         */
        AfterViewHolder afterViewHolder = null;
        private List<ReplenishedDetailBean> mainFoodList;

        public AfterAdapter(List<ReplenishedDetailBean> mainFoodList) {
            this.mainFoodList = mainFoodList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each adapter inflates its own row layout, so the two lists can show different
            // columns.
            View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.layout_replenished_after_detail_item, parent, false);
            afterViewHolder = new AfterViewHolder(view);
            return afterViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            afterViewHolder = (AfterViewHolder) holder;
            ReplenishedDetailBean replenishedDetailBean = mainFoodList.get(position);
            // Only the last row gets the 63 px bottom margin. The else branch resets a recycled
            // row to plain params.
            if (position == mainFoodList.size() - 1) {
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mParams.setMargins(0, 0, 0, 63);
                afterViewHolder.itemView.setLayoutParams(mParams);
            } else {
                afterViewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // A null bean skips every text update, leaving whatever the holder showed before.
            if (replenishedDetailBean != null) {

                afterViewHolder.tvProductName.setText(replenishedDetailBean.productName);
                // tvDumpQuantity receives actualQuantity and tvNum receives dumpQuantity.
                // Appending "" turns each number into its decimal text, so 12 becomes "12".
                afterViewHolder.tvDumpQuantity.setText(replenishedDetailBean.actualQuantity + "");
                afterViewHolder.tvNum.setText(replenishedDetailBean.dumpQuantity + "");
                afterViewHolder.tvExceptionQuantity.setText(replenishedDetailBean.exceptionQuantity + "");
                afterViewHolder.tvBackQuantity.setText(replenishedDetailBean.backQuantity + "");
            }
        }

        @Override
        public int getItemCount() {
            return mainFoodList.size();
        }

        public class AfterViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_product_name)
            TextView tvProductName;
            @BindView(R.id.tv_num)
            TextView tvNum;
            @BindView(R.id.tv_dump_quantity)
            TextView tvDumpQuantity;
            @BindView(R.id.tv_exception_quantity)
            TextView tvExceptionQuantity;
            @BindView(R.id.tv_back_quantity)
            TextView tvBackQuantity;

            AfterViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Adapter for the forward list. Its rows show a 1-based row number, the product name, the dump
     * quantity and the actual quantity.
     */
    public class ForwardAdapter extends RecyclerView.Adapter {
        ForwardViewHolder forwardViewHolder = null;
        private List<ReplenishedDetailBean> utilList;

        public ForwardAdapter(List<ReplenishedDetailBean> utilList) {
            this.utilList = utilList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the before-detail layout, which must contain the four ids bound by
            // ForwardViewHolder.
            View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.layout_replenished_before_detail_item, parent, false);
            forwardViewHolder = new ForwardAdapter.ForwardViewHolder(view);
            return forwardViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            forwardViewHolder = (ForwardAdapter.ForwardViewHolder) holder;
            ReplenishedDetailBean replenishedDetailBean = utilList.get(position);
            if (position == utilList.size() - 1) {
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mParams.setMargins(0, 0, 0, 63);
                forwardViewHolder.itemView.setLayoutParams(mParams);
            } else {
                forwardViewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The int sum is evaluated first, left to right, so position 0 shows "1", not "01".
            // This line runs even when the bean is null.
            forwardViewHolder.tvNum.setText(position + 1 + "");
            if (replenishedDetailBean != null) {
                forwardViewHolder.tvProductName.setText(replenishedDetailBean.productName);
                forwardViewHolder.tvDumpQuantity.setText(replenishedDetailBean.dumpQuantity + "");
                // tvUnderQuantity shows actualQuantity.
                forwardViewHolder.tvUnderQuantity.setText(replenishedDetailBean.actualQuantity + "");
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows as empty.
            return utilList==null?0:utilList.size();
        }

        public class ForwardViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_num)
            TextView tvNum;
            @BindView(R.id.tv_product_name)
            TextView tvProductName;
            @BindView(R.id.tv_dump_quantity)
            TextView tvDumpQuantity;
            @BindView(R.id.tv_under_quantity)
            TextView tvUnderQuantity;

            ForwardViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
