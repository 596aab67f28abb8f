/*
 * isInstallByRead asks the package manager whether a package is installed, and goToNaviActivity
 * builds an androidamap navi URI and starts it in that app. The intent is bound to one package,
 * and startActivity throws ActivityNotFoundException when nothing there handles it, so the install
 * check belongs before the call.
 */
package com.cytaren.logistics.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Helpers for handing a destination to an installed map app.
 */
public class AMapUtil {

    /**
     * 判断应用是否安装
     */
    public static boolean isInstallByRead(String packageName) {
        try {
            // Only the lookup's success matters; flag 0 asks for no extra package details.
            UIUtils.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 启动高德地图导航到指定坐标
     *
     * @param dev 是否偏移(0:lat和lon是已经加密后的,不需要国测加密; 1:需要国测加密)
     */
    public static void goToNaviActivity(Context context, String sourceApplication, String poiname, String lat, String lon, String dev) {
        String uri = "androidamap://navi?sourceApplication=" + sourceApplication
                + "&poiname=" + Uri.encode(poiname) + "&lat=" + lat + "&lon=" + lon + "&dev=" + dev + "&style=2";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Binding to the package keeps other apps that handle the scheme from being offered.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }
}
