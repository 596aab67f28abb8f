/*
 * Sends error-level log lines under one app-wide tag.
 */
package com.cytaren.logistics.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    private static final String TAG = "logistics";

    public static void e(String msg) {
        // Adding "" turns a null msg into the text null.
        Log.e(TAG, msg + "");
    }
}
