/*
 * Screen contract exposing a header LinearLayout and ImageView, user name, job number and phone
 * number text views, a dispatch TextView and RecyclerView, an EasyRefreshLayout and a
 * RelativeLayout named for the no-dispatch state.
 */
package com.cytaren.logistics.views;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytaren.logistics.base.BaseView;
import com.cytaren.logistics.widget.EasyRefreshLayout;

public interface UserView extends BaseView {
    LinearLayout llH();
    ImageView ivH();
    TextView tvUserName();
    TextView tvJobNum();
    TextView tvPhoneNum();
    TextView tvDispatch();
    RecyclerView rvDispatch();
    EasyRefreshLayout swMine();
    RelativeLayout rlNoDispatch();
}
