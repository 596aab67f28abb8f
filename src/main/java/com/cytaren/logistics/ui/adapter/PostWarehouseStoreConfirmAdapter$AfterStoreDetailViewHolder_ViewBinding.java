/*
 * Binds the five TextViews of one after-store detail row to the holder's fields, and clears them
 * again on unbind. The constructor looks each view up once by resource id. unbind can run only
 * once per binding, and the holder's view fields are null afterwards.
 */
package com.cytaren.logistics.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaren.logistics.R;

/**
 * Binding object for one AfterStoreDetailViewHolder; the holder's constructor creates it through
 * ButterKnife.bind.
 */
public class PostWarehouseStoreConfirmAdapter$AfterStoreDetailViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; set to null by unbind so that a second unbind fails.
     */
    private PostWarehouseStoreConfirmAdapter.AfterStoreDetailViewHolder target;

    @UiThread
    public PostWarehouseStoreConfirmAdapter$AfterStoreDetailViewHolder_ViewBinding(PostWarehouseStoreConfirmAdapter.AfterStoreDetailViewHolder target, View source) {
        this.target = target;

        // Each lookup throws at once if the layout lacks the id or the view is not a TextView,
        // naming the field in the message.
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvReplenishNum = Utils.findRequiredViewAsType(source, R.id.tv_replenish_num, "field 'tvReplenishNum'", TextView.class);
        target.tvDumpQuantity = Utils.findRequiredViewAsType(source, R.id.tv_dump_quantity, "field 'tvDumpQuantity'", TextView.class);
        target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tvErrorNum'", TextView.class);
        target.tvUnderNum = Utils.findRequiredViewAsType(source, R.id.tv_under_num, "field 'tvUnderNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostWarehouseStoreConfirmAdapter.AfterStoreDetailViewHolder target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProductName = null;
        target.tvReplenishNum = null;
        target.tvDumpQuantity = null;
        target.tvErrorNum = null;
        target.tvUnderNum = null;
    }
}
