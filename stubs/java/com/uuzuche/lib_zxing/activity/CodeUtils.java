/*
 * Stand-in for the camera QR scanner library (com.uuzuche.lib_zxing): there is no camera on this
 * host. What the camera sees is given with CaptureFragment.showQrCode(text); when the scan starts,
 * the fragment hands that text to the app, or reports a failed read when nothing was shown.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {

    static final String LAYOUT_ID = "layout_id";

    /** The scanner's screen shows the given layout. */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
