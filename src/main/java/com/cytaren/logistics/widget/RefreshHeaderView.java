package com.cytaren.logistics.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The header that EasyRefreshLayout shows while it is pulled and while it refreshes.
 */
public class RefreshHeaderView extends TextView {

    public RefreshHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("刷新中...");
    }
}
