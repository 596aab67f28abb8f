/*
 * Binds the three TextViews and the EditText of one pre-store confirmation row to the holder's
 * fields, and nulls them on unbind. The lookups throw if an id is missing or has the wrong view
 * type. A binding can be unbound only once.
 */
package com.cytaren.logistics.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

/**
 * Binding object for PreWarehouseStoreConfirmAdapter.ViewHolder, created when the holder calls
 * ButterKnife.bind.
 */
public class PreWarehouseStoreConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PreWarehouseStoreConfirmAdapter.ViewHolder target;

    @UiThread
    public PreWarehouseStoreConfirmAdapter$ViewHolder_ViewBinding(PreWarehouseStoreConfirmAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvDumpQuantity = Utils.findRequiredViewAsType(source, R.id.tv_dump_quantity, "field 'tvDumpQuantity'", TextView.class);
        // etUnderNum must be an EditText, because the adapter attaches a TextWatcher to it.
        target.etUnderNum = Utils.findRequiredViewAsType(source, R.id.et_under_num, "field 'etUnderNum'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreWarehouseStoreConfirmAdapter.ViewHolder target = this.target;
        // Cleared target means unbind already ran; repeating it throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProductName = null;
        target.tvNum = null;
        target.tvDumpQuantity = null;
        target.etUnderNum = null;
    }
}
