/*
 * Static helpers that read resources, the package name, version data and screen density through
 * the context kept by MyApplication. Each resource, string, color and conversion method goes
 * through getContext and then getResources, so they all depend on that one context.
 */
package com.cytaren.logistics.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.cytaren.logistics.MyApplication;

/**
 * 对UI操作的工具类
 */

public class UIUtils {

    /**
     * 主线程使用context
     */
    public static Context getContext(){
        // Returns the context held by MyApplication, not a caller's own context.
        return MyApplication.getmContext();
    }

    /**
     * 获取resource对象
     */
    public static Resources getResources(){
        return getContext().getResources();
    }

    public static String getString(int id){
        return getResources().getString(id);
    }

    public static String[] getStrings(int id){
        return getResources().getStringArray(id);
    }

    public static int getColor(int id){
       return getResources().getColor(id);
    }

    public static String getPackageName(){
        return getContext().getPackageName();
    }


    public static int dip2Px(int dip){
        //dp  px
        //1.获取屏幕密度（一个dp表示多少个像素）
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative input, e.g. 3 dip at
        // density 1.5 gives 4.5 + 0.5 = 5.0, cast to 5.
        return (int) (dip * density +0.5f);
    }

    public static int px2Dip(int px){
        float density = getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 25 px at density 2.0 gives 12.5 + 0.5 = 13.0, cast to 13.
        return (int) (px / density +0.5f);
    }

    //获取当前版本信息
    public static String getVersionName(Context context) {
        // Stays empty when the package lookup throws, so callers get an empty string instead of an
        // exception.
        String versionName = "";
        try {
            // Queries this fixed package name, not the context's own.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.cytaren.logistics", 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
