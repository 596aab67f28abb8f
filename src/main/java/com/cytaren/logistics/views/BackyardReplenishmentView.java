/*
 * Screen contract exposing a toolbar title, a CompletedView task indicator and an hourglass
 * ImageView to code that holds only this interface.
 */
package com.cytaren.logistics.views;

import android.widget.ImageView;
import android.widget.TextView;

import com.cytaren.logistics.base.BaseView;
import com.cytaren.logistics.widget.CompletedView;

public interface BackyardReplenishmentView extends BaseView {
    TextView tvToolbarTitle();

    CompletedView tasksView();

    ImageView ivHourGlass();
}
