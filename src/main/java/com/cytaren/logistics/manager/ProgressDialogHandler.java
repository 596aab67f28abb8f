/*
 * The constructor creates and shows the dialog, but only when given an Activity that is not
 * finishing. In any other case the field stays null and setEnable does nothing, so callers never
 * need to check which case occurred.
 */
package com.cytaren.logistics.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows a loading dialog over the screen while a request runs; setEnable(false) closes it.
 */
public class ProgressDialogHandler {

    private ProgressDialog progressDialog;

    public ProgressDialogHandler(Context context, boolean cancelable) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(cancelable);
            progressDialog.show();
        }
    }

    /**
     * true shows the dialog again. false dismisses it only while it is showing, so repeated false
     * calls are harmless.
     */
    public void setEnable(boolean enable) {
        if (progressDialog == null) {
            return;
        }
        if (enable) {
            progressDialog.show();
        } else if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
