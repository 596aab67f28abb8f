/*
 * Each call opens the same private preferences file by name and reads or writes one key. Writes
 * use apply, so they land in memory at once and reach disk in the background.
 */
package com.cytaren.logistics.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and login state, kept in one SharedPreferences file.
 */
public class SPUtils {

    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app's user id.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        // defValue comes back when the key is absent; a key stored with another type throws
        // ClassCastException.
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 清除保存的值
     */
    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
