/*
 * Feeds two RecyclerView lists of goods rows, each showing a product, its quantity and an editable
 * unload count that is checked against an expected count taken from the goods map. AfterAdapter
 * draws mainFoodList and ForwardAdapter draws utilList. Both are inner classes, so they are built
 * from one outer instance and share its lists and maps. As rows bind, each adapter records the
 * row's EditText, product id and expected count under one combined index. AfterAdapter uses the
 * position itself and ForwardAdapter adds mainFoodList.size(), so with three main items the first
 * utility row is index 3.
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
import com.cytaren.logistics.entity.UnderGoodsBean;
import com.cytaren.logistics.utils.CheckFormat;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryOfGoodsAdapter {

    /**
     * Rows for AfterAdapter. Its size is also the index offset ForwardAdapter uses, so it must be
     * non-null whenever a ForwardAdapter row binds.
     */
    private List<UnderGoodsBean.DataBean> mainFoodList;
    private List<UnderGoodsBean.DataBean> utilList;
    /**
     * Raw map from a product id, written as a decimal string, to its expected count. Values are
     * cast to Integer, so any other value type throws ClassCastException when that row binds.
     */
    private Map goods;
    /**
     * Combined row index to the EditText last bound at that index. The watchers tint the field
     * they look up here rather than one from the holder.
     */
    public Map<Integer,EditText> map;
    /**
     * Combined row index to the productGlobalId of the row bound there.
     */
    public Map<Integer,Long> productIdMap;
    /**
     * Combined row index to the formatted expected count, or null when goods had no entry for the
     * product.
     */
    public Map<Integer,String> quantityMap;

    /**
     * Digits only, with no grouping separator and no fraction, so an Integer 1200 formats as
     * "1200".
     */
    DecimalFormat df = new DecimalFormat("######0");

    /**
     * Keeps the given list and map references as they are and starts with empty index maps. Later
     * changes to the lists therefore show on the next bind.
     */
    public DeliveryOfGoodsAdapter(List<UnderGoodsBean.DataBean> mainFoodList,List<UnderGoodsBean.DataBean> utilList,Map goods) {
        this.mainFoodList = mainFoodList;
        this.utilList = utilList;
        this.goods = goods;
        map = new HashMap<>();
        productIdMap = new HashMap<>();
        quantityMap = new HashMap<>();

    }

    /**
     * Adapter over mainFoodList. Creating it needs an outer DeliveryOfGoodsAdapter instance.
     */
    public class AfterAdapter extends RecyclerView.Adapter {
        /**
         * Holds whichever holder was last created or bound. Each method reassigns it before use,
         * so it carries no state between calls.
         */
        AfterViewHolder afterViewHolder = null;


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against parent so it gets layout params, but not attached, because the
            // RecyclerView adds the view itself.
            View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.layout_under_stock_item, parent, false);
            afterViewHolder = new AfterViewHolder(view);
            return afterViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            afterViewHolder = (AfterViewHolder) holder;
            // The last row gets a 63 px bottom margin. Every other row gets fresh params without a
            // margin, which also clears the margin a recycled holder kept from once being last.
            if(position == mainFoodList.size()-1){
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mParams.setMargins(0, 0, 0, 63);
                afterViewHolder.itemView.setLayoutParams(mParams);
            } else {
                afterViewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            final UnderGoodsBean.DataBean dataBean = mainFoodList.get(position);
            long productGlobalId = dataBean.productGlobalId;
            String foodID = productGlobalId + "";
            // The key is the id as a decimal string, so id 1024 looks up "1024".
            Integer integer = (Integer) goods.get(foodID);
            String finaldata = null;
            // With no entry, finaldata stays null, both views show "0", and quantityMap stores
            // null for this index.
            if (integer!=null){
                 finaldata = df.format(integer);
            }

            // The watcher of the row this holder showed before goes first, so that neither the text
            // set here nor later typing is checked against that row.
            if (afterViewHolder.watcher != null) {
                afterViewHolder.etUnderNum.removeTextChangedListener(afterViewHolder.watcher);
            }
            if (finaldata !=null){
                afterViewHolder.tvDumpQuantity.setText(finaldata);
                afterViewHolder.etUnderNum.setText(finaldata);
            } else {
                afterViewHolder.tvDumpQuantity.setText("0");
                afterViewHolder.etUnderNum.setText( "0");
            }

            // A one-element array lets the anonymous watcher replace a null limit with "0", since
            // captured locals must be final.
            final String[] finalQuantity = {finaldata};

            //edit框范围的监听
            afterViewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String s1 = s.toString();
                    // An empty field or a lone minus sign is checked as "0".
                    if (s1==null || s1.equals("") || s1.equals("-")){
                        s1 = "0";
                    }
                    if(finalQuantity[0] == null){
                        finalQuantity[0]="0";
                    }


                    // If CheckFormat.count of the text exceeds the expected count, the EditText
                    // registered for this position gets the error background and a toast appears.
                    // Otherwise the normal background is restored. The lookup goes through map, so
                    // it tints whatever EditText was last bound at this position.
                    if (CheckFormat.count(s1) > Integer.parseInt(finalQuantity[0])){
                        map.get(position).setBackgroundResource(R.drawable.erroredittext_bg);
                        ToastUtils.ToastMessage("下货数应小于应补货数");
                    } else {
                        map.get(position).setBackgroundResource(R.drawable.edittext_bg);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String string = s.toString();
                    // Removes one leading zero from text longer than one character. The replace
                    // fires this watcher again, so "007" becomes "07" and then "7", while a lone
                    // "0" stays.
                    if (s.toString().length() > 1) {
                        if (string.startsWith("0")) {
                            s.replace(0, 1, "");
                        }
                    }


                }
            };
            // Attached only after the text above is set, so the starting value runs no check and
            // shows no toast.
            afterViewHolder.etUnderNum.addTextChangedListener(afterViewHolder.watcher);

            //数量复制
            afterViewHolder.tvNum.setText(""+ dataBean.quantity);
            afterViewHolder.tvProductName.setText(dataBean.productName);
            afterViewHolder.etUnderNum.setTag(position);
            // Records this row under its combined index. Binding the same position again
            // overwrites these entries, and nothing here removes them.
            productIdMap.put(position,productGlobalId);
            map.put(position,afterViewHolder.etUnderNum);
            quantityMap.put(position,finaldata);


        }

        @Override
        public int getItemCount() {
            // A null list shows as empty.
            return mainFoodList==null?0:mainFoodList.size();
        }

        public class AfterViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_product_name)
            TextView tvProductName;
            @BindView(R.id.tv_num)
            TextView tvNum;
            @BindView(R.id.tv_dump_quantity)
            TextView tvDumpQuantity;
            @BindView(R.id.et_under_num)
            EditText etUnderNum;
            /**
             * The watcher now attached to etUnderNum, kept so the next bind of this holder can
             * detach it first.
             */
            TextWatcher watcher;

            AfterViewHolder(View view){
                super(view);
                // Fills the @BindView fields through the matching _ViewBinding class, which throws
                // if the row layout lacks one of the ids.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Adapter over utilList, with the same row layout and checks as AfterAdapter but keys offset
     * by mainFoodList.size().
     */
    public class ForwardAdapter extends RecyclerView.Adapter {
        ForWardViewHolder forWardViewHolder = null;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.layout_under_stock_item, parent, false);
            forWardViewHolder = new ForwardAdapter.ForWardViewHolder(view);
            return forWardViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            forWardViewHolder = (ForwardAdapter.ForWardViewHolder) holder;
            final UnderGoodsBean.DataBean dataBean = utilList.get(position);
            if(position == utilList.size()-1){
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mParams.setMargins(0, 0, 0, 63);
                forWardViewHolder.itemView.setLayoutParams(mParams);
            } else {
                forWardViewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            long productGlobalId = dataBean.productGlobalId;
            String foodID = productGlobalId + "";
            Integer integer = (Integer) goods.get(foodID);
            String finaldata = null;
            if (integer!=null){
                finaldata = df.format(integer);
            }

            // The watcher of the row this holder showed before goes first, so that neither the text
            // set here nor later typing is checked against that row.
            if (forWardViewHolder.watcher != null) {
                forWardViewHolder.etUnderNum.removeTextChangedListener(forWardViewHolder.watcher);
            }
            if (finaldata !=null){
                forWardViewHolder.tvDumpQuantity.setText(""+finaldata);
                forWardViewHolder.etUnderNum.setText(""+ finaldata);
            } else {
                forWardViewHolder.tvDumpQuantity.setText("0");
                forWardViewHolder.etUnderNum.setText("0");
            }

            final String[] finalQuantity = {finaldata};

            //edit框范围的监听
            forWardViewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String s1 = s.toString();
                    if (s1==null || s1.equals("") || s1.equals("-")){
                        s1 = "0";
                    }
                    if(finalQuantity[0] == null){
                        finalQuantity[0]="0";
                    }
                    if (CheckFormat.count(s1) > Integer.parseInt(finalQuantity[0])){
                        // Reads the same offset key used by the put calls below, so position 1
                        // with two main items reads index 3.
                        map.get(position+mainFoodList.size()).setBackgroundResource(R.drawable.erroredittext_bg);
                        ToastUtils.ToastMessage("下货数应小于应补货数");
                    } else {
                        map.get(position+mainFoodList.size()).setBackgroundResource(R.drawable.edittext_bg);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String string = s.toString();
                    if (s.toString().length() > 1) {
                        if (string.startsWith("0")) {
                            s.replace(0, 1, "");
                        }
                    }
                }
            };
            forWardViewHolder.etUnderNum.addTextChangedListener(forWardViewHolder.watcher);

            //数量复制
            forWardViewHolder.tvNum.setText(""+dataBean.quantity);
            forWardViewHolder.tvProductName.setText(dataBean.productName);
            // The offset keeps these rows clear of AfterAdapter's keys 0 to mainFoodList.size()-1.
            productIdMap.put(mainFoodList.size()+position,productGlobalId);
            map.put(mainFoodList.size()+position,forWardViewHolder.etUnderNum);
            quantityMap.put(mainFoodList.size()+position,finaldata);

        }

        @Override
        public int getItemCount() {
            return utilList.size();
        }

        public class ForWardViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_product_name)
            TextView tvProductName;
            @BindView(R.id.tv_num)
            TextView tvNum;
            @BindView(R.id.tv_dump_quantity)
            TextView tvDumpQuantity;
            @BindView(R.id.et_under_num)
            EditText etUnderNum;
            TextWatcher watcher;

            ForWardViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
