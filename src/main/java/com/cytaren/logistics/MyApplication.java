package com.cytaren.logistics;

import android.app.Application;
import android.content.Context;

/**
 * The application object. It keeps the application context for UIUtils.getContext().
 */
public class MyApplication extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context getmContext() {
        return mContext;
    }
}
