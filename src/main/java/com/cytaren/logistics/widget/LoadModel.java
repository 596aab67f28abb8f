package com.cytaren.logistics.widget;

/**
 * How EasyRefreshLayout loads more at the end of its list; the app uses none.
 */
public enum LoadModel {
    NONE
}
