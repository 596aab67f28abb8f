/*
 * Stand-in for the JPush client (cn.jpush.android.api): push needs the JPush servers, which this
 * host cannot reach, so the device never gets a registration id.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** The device's push registration id; empty while it is not registered. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
