/*
 * Exposes just two TextViews, navigation and twiceOpenStore, to code holding this interface.
 */
package com.cytaren.logistics.views;

import android.widget.TextView;

import com.cytaren.logistics.base.BaseView;

public interface ExceptionHandlingView extends BaseView {
    TextView navigation();
    TextView twiceOpenStore();
}
