/*
 * Shows the store-detail list read-only, with one row per StoreDetailBean, in a RecyclerView. Each
 * onBindViewHolder call fills a row from its bean and also records per-position values in four
 * public maps: the product id, the actual quantity, the dump-minus-actual difference and the
 * under-number TextView. Code holding the adapter reads those maps, keyed by adapter position,
 * instead of the list. Only rows that have been bound at least once have entries, so positions
 * never scrolled into view are missing from the maps.
 */
package com.cytaren.logistics.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaren.logistics.R;
import com.cytaren.logistics.entity.StoreDetailBean;
import com.cytaren.logistics.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostWarehouseStoreConfirmAdapter extends RecyclerView.Adapter {

    /**
     * Backing list; it may be null, which getItemCount treats as empty.
     */
    private List<StoreDetailBean> mainFoodList;
    /**
     * Holds whichever holder was last created or bound, and is overwritten on every call.
     */
    AfterStoreDetailViewHolder afterStoreDetailViewHolder = null;
    /**
     * 按位置存储的所有textView控件
     */
    public Map<Integer, TextView> etUnderNumMap;
    /**
     * Actual quantity per position, kept as text.
     */
    public Map<Integer, String> actualQuantityMap;
    /**
     * Dump quantity minus actual quantity per position, kept as text and filled from the same
     * difference shown in tvErrorNum.
     */
    public Map<Integer, String> backQuantityMap;
    /**
     * Product global id per position.
     */
    public Map<Integer, Long> productGlobalIdMap;

    public PostWarehouseStoreConfirmAdapter(List<StoreDetailBean> mainFoodList) {
        this.mainFoodList = mainFoodList;
        etUnderNumMap = new HashMap<>();
        actualQuantityMap = new HashMap<>();
        backQuantityMap = new HashMap<>();
        productGlobalIdMap = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.layout_after_detail_item,
                parent, false);
        afterStoreDetailViewHolder = new AfterStoreDetailViewHolder(inflate);
        return afterStoreDetailViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AfterStoreDetailViewHolder.
        afterStoreDetailViewHolder = (AfterStoreDetailViewHolder) holder;
        StoreDetailBean bean = mainFoodList.get(position);
        long productId = bean.productGlobalId;
        afterStoreDetailViewHolder.tvProductName.setText(bean.productName);
        // The replenish column shows dumpQuantity and the dump-quantity column shows
        // actualQuantity, as assigned here.
        afterStoreDetailViewHolder.tvReplenishNum.setText(bean.dumpQuantity + "");
        afterStoreDetailViewHolder.tvDumpQuantity.setText(bean.actualQuantity + "");
        // An empty or null exceptionNum shows a grey "_ _" placeholder; otherwise the value is
        // shown in dark grey. Both branches set the colour, so a recycled row never keeps the
        // colour of its previous item.
        if (TextUtils.isEmpty(bean.exceptionNum)){
            afterStoreDetailViewHolder.tvUnderNum.setText("_ _");
            afterStoreDetailViewHolder.tvUnderNum.setTextColor(Color.argb(255, 160, 160, 160));
        }else {
            afterStoreDetailViewHolder.tvUnderNum.setText(bean.exceptionNum);
            afterStoreDetailViewHolder.tvUnderNum.setTextColor(Color.argb(255, 51, 51, 51));
        }
        // Difference of the two quantities, for example dumpQuantity 10 and actualQuantity 7 shows
        // "3"; it can be negative when actual exceeds dump.
        afterStoreDetailViewHolder.tvErrorNum.setText((bean.dumpQuantity - bean.actualQuantity) + "");

        // Entries are keyed by adapter position, so a later bind at the same position replaces
        // them.
        productGlobalIdMap.put(position, productId);
        actualQuantityMap.put(position, bean.actualQuantity + "");
        backQuantityMap.put(position, (bean.dumpQuantity - bean.actualQuantity) + "");
        etUnderNumMap.put(position, afterStoreDetailViewHolder.tvUnderNum);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called against it.
        return mainFoodList == null ? 0 : mainFoodList.size();
    }


    public class AfterStoreDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_replenish_num)
        TextView tvReplenishNum;
        @BindView(R.id.tv_dump_quantity)
        TextView tvDumpQuantity;
        @BindView(R.id.tv_error_num)
        TextView tvErrorNum;
        @BindView(R.id.tv_under_num)
        TextView tvUnderNum;

        AfterStoreDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
