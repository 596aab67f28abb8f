/*
 * Exposes only the EditText that holds the termination reason.
 */
package com.cytaren.logistics.views;

import android.widget.EditText;

import com.cytaren.logistics.base.BaseView;

public interface TerminationView extends BaseView {
    EditText etTerminationReason();
}
