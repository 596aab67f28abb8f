/*
 * Lists store-detail rows with an editable quantity field per row and checks each edit against
 * that row's dump quantity. onBindViewHolder fills a row, swaps its TextWatcher, and records the
 * row's product id, dump quantity and EditText in public maps keyed by position, which calling
 * code reads. When typed input is above the row's dump quantity, the watcher marks the field red,
 * shows a toast and disables the confirm button that it gets from the
 * PreFillWarehouseConfirmationView. Otherwise it restores the normal background and enables the
 * button.
 */
package com.cytaren.logistics.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaren.logistics.R;
import com.cytaren.logistics.entity.StoreDetailBean;
import com.cytaren.logistics.utils.CheckFormat;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.PreFillWarehouseConfirmationView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreWarehouseStoreConfirmAdapter extends RecyclerView.Adapter {
    /**
     * Backing list; null gives zero rows.
     */
    private List<StoreDetailBean> utilList;
    /**
     * Last created or bound holder, overwritten on each call.
     */
    ViewHolder viewHolder = null;
    /**
     * 按位置存储的所有EditText控件
     */
    public Map<Integer, EditText> map;
    /**
     * Dump quantity per position, the initial value put into each EditText.
     */
    public Map<Integer, Integer> quantityMap;
    /**
     * Product global id per position.
     */
    public Map<Integer, Long> productIdMap;
    /**
     * Supplies the confirm button that the watchers enable and disable.
     */
    private PreFillWarehouseConfirmationView mWarehouseView;

    public PreWarehouseStoreConfirmAdapter(PreFillWarehouseConfirmationView mWarehouseView, List<StoreDetailBean> utilList) {
        this.mWarehouseView = mWarehouseView;
        this.utilList = utilList;
        productIdMap = new HashMap<>();
        quantityMap = new HashMap<>();
        map = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.layout_before_store_confirm_item,
                parent, false);
        viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final StoreDetailBean returnBean = utilList.get(position);
        viewHolder = (ViewHolder) holder;
        // 最后一项加底部边距
        if (position == utilList.size() - 1) {
            LinearLayout.LayoutParams params = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 63);
            viewHolder.itemView.setLayoutParams(params);
        } else {
            // Resets the params for every other row, because a holder recycled from the last row
            // would otherwise keep its 63-pixel bottom margin.
            viewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // One-based row number, for example position 0 shows "1".
        viewHolder.tvNum.setText((position + 1) + "");
        viewHolder.tvProductName.setText(returnBean.productName);
        viewHolder.tvDumpQuantity.setText(returnBean.dumpQuantity + "");
        // The watcher of the row this holder showed before goes first, so that neither the text
        // set here nor later typing is checked against that row.
        if (viewHolder.watcher != null) {
            viewHolder.etUnderNum.removeTextChangedListener(viewHolder.watcher);
        }
        // Set before the new watcher is added, so this prefilled dump quantity is not validated.
        viewHolder.etUnderNum.setText(returnBean.dumpQuantity + "");
        // Each watcher captures this row's bean and position, so typing is checked against the row
        // it was bound for.
        viewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString();
                // Empty input is treated as "0", which never exceeds a non-negative dump quantity,
                // so clearing the field clears the error.
                if (string == null || string.equals("")) {
                    string = "0";
                }
                int num = CheckFormat.count(string);
                // For example, with dumpQuantity 5, typing 6 marks the field red, shows the toast
                // and disables the confirm button; typing 5 restores it.
                if (num > returnBean.dumpQuantity) {
                    // Looks up the EditText that this position stored in map at the end of its
                    // bind.
                    map.get(position).setBackgroundResource(R.drawable.erroredittext_bg);
                    ToastUtils.ToastMessage("上架数应小于应下货数");
                    mWarehouseView.btConfirm().setEnabled(false);
                } else {
                    map.get(position).setBackgroundResource(R.drawable.edittext_bg);
                    mWarehouseView.btConfirm().setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Drops one leading zero per call; editing the Editable re-runs the watchers, so
                // "007" becomes "07" and then "7", while a lone "0" stays.
                if (s.toString().length() > 1 && str.startsWith("0")) {
                    s.replace(0, 1, "");
                }
            }
        };
        viewHolder.etUnderNum.addTextChangedListener(viewHolder.watcher);

        long productId = returnBean.productGlobalId;
        // Entries are keyed by adapter position, so a later bind at the same position replaces
        // them.
        productIdMap.put(position, productId);
        map.put(position, viewHolder.etUnderNum);
        quantityMap.put(position, returnBean.dumpQuantity);
    }

    @Override
    public int getItemCount() {
        return utilList == null ? 0 : utilList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_dump_quantity)
        TextView tvDumpQuantity;
        @BindView(R.id.et_under_num)
        EditText etUnderNum;
        /**
         * Watcher currently attached to etUnderNum, kept so that the next bind can detach it.
         */
        TextWatcher watcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
