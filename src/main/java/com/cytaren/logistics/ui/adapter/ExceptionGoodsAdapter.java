/*
 * Lists goods, each with an editable exception count kept in its ExceptionGoods object and checked
 * against backQuantity. Binding a row removes the holder's old watcher, restores the stored count,
 * then attaches a new watcher tied to that row's item and position. The public maps are keyed by
 * adapter position: map gives the EditText last bound there, and bMap says whether the last change
 * there passed the check. A position enters bMap only after its text changes while a watcher is
 * attached.
 */
package com.cytaren.logistics.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaren.logistics.R;
import com.cytaren.logistics.entity.ExceptionGoods;
import com.cytaren.logistics.utils.CheckFormat;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExceptionGoodsAdapter extends RecyclerView.Adapter {

    ExceptionGoodsViewHolder exceptionGoodsViewHolder = null;
    public List<ExceptionGoods> exceptionGoodsList;
    /**
     * Each bind puts the holder's EditText under its position, replacing any earlier entry for
     * that position.
     */
    public Map<Integer,EditText> map = new HashMap<>();
    /**
     * true after a change that passes the check, false after one above backQuantity.
     */
    public Map<Integer,Boolean> bMap = new HashMap<>();

    public ExceptionGoodsAdapter(List<ExceptionGoods> exceptionGoodsList) {
        this.exceptionGoodsList = exceptionGoodsList;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(UIUtils.getContext()).
                inflate(R.layout.layout_exception_goods_item, parent, false);
        exceptionGoodsViewHolder = new ExceptionGoodsViewHolder(view);
        return exceptionGoodsViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        exceptionGoodsViewHolder = (ExceptionGoodsViewHolder) holder;
        // The list must not be null, because get is called on it directly.
        final ExceptionGoods exceptionGoods = exceptionGoodsList.get(position);
            exceptionGoodsViewHolder.tvGoodsName.setText(exceptionGoods.productName);
            // The watcher of the item this holder showed before goes first, so that neither the
            // text set here nor later typing reaches that item.
            if (exceptionGoodsViewHolder.watcher != null) {
                exceptionGoodsViewHolder.etExceptionNum.removeTextChangedListener(exceptionGoodsViewHolder.watcher);
            }
            // An empty stored count empties the field. Otherwise the cursor moves to the end of the
            // restored text.
            if (!TextUtils.isEmpty(exceptionGoods.exceptionNum)) {
                exceptionGoodsViewHolder.etExceptionNum.setText(exceptionGoods.exceptionNum);
                // Putting the cursor after the restored text means a stored "12" leaves it at
                // index 2.
                exceptionGoodsViewHolder.etExceptionNum.setSelection(exceptionGoodsViewHolder.etExceptionNum.getText().length());
            } else {
                exceptionGoodsViewHolder.etExceptionNum.setText("");
            }
            // The watcher captures this row's exceptionGoods and position, so typing updates that
            // item even though holders move between rows.
            exceptionGoodsViewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after){}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty input counts as valid. A value equal to backQuantity also passes. Only
                    // a value above backQuantity, or beyond int range, turns the field red, shows
                    // the toast and marks the position false.
                    if (!TextUtils.isEmpty(s) && CheckFormat.count(s.toString())>exceptionGoods.backQuantity){
                        // The field is found through map rather than the holder. Its entry is put
                        // at the end of this bind, before any typing can fire the watcher.
                        map.get(position).setBackgroundResource(R.drawable.erroredittext_bg);
                        ToastUtils.ToastMessage("异常数应小于退回数，请输入正确的异常数");
                        bMap.put(position,false);
                    }else {
                        map.get(position).setBackgroundResource(R.drawable.edittext_bg);
                        bMap.put(position,true);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String num = s.toString();
                    // Replacing text in the Editable calls the watchers again on the shorter text,
                    // so "007" becomes "07" and then "7". A lone "0" stays.
                    if (s.toString().length() > 1 && num.startsWith("0")) {
                        num=s.replace(0, 1, "").toString();
                    }
                    // An emptied field stores "0" while the field itself stays blank, so the next
                    // bind of this row shows "0".
                    if (num.equals("")){
                        num="0";
                    }
                    exceptionGoods.exceptionNum=num;
                }
            };
            // Attaching the watcher only after setText means restoring the stored value neither
            // rewrites exceptionNum nor touches bMap.
            exceptionGoodsViewHolder.etExceptionNum.addTextChangedListener(exceptionGoodsViewHolder.watcher);

            map.put(position,exceptionGoodsViewHolder.etExceptionNum);


    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never reads it.
        return exceptionGoodsList == null ? 0 : exceptionGoodsList.size();
    }

    /**
     * watcher holds the listener currently attached to etExceptionNum, so the next bind of this
     * holder can remove it.
     */
    public static class ExceptionGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.et_exception_num)
        EditText etExceptionNum;
        TextWatcher watcher;
        ExceptionGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }



}
