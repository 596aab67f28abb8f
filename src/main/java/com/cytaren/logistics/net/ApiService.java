package com.cytaren.logistics.net;

import a.a.g_2;

import c.a.c_2;
import c.a.e;
import c.a.o;

import com.cytaren.logistics.base.BaseResponse;

/**
 * Every endpoint takes its whole payload as one string field named "request" and returns the
 * shared BaseResponse wrapper, so callers must serialize the arguments themselves. Paths have no
 * leading slash and are relative to the base path set in RetrofitManager.
 */
public interface ApiService {

    /**
     * 人员登录
     */
    @e
    @o(a = "employee/login")
    g_2<BaseResponse> login(@c_2(a = "request") String request);

    /**
     * 单点登录
     */
    @e
    @o(a = "employee/employeeLogin")
    g_2<BaseResponse> singlePointLogin(@c_2(a = "request") String request);

    /**
     * 退出登录
     */
    @e
    @o(a = "employee/logout")
    g_2<BaseResponse> logout(@c_2(a = "request") String request);

    /**
     * 开通再货
     */
    @e
    @o(a = "supplementOrder/openFront")
    g_2<BaseResponse> openBefore(@c_2(a = "request") String request);

    /**
     * The method names say before and after while the paths say Front and Behind: openBefore calls
     * openFront and this one calls openBehind.
     */
    @e
    @o(a = "supplementOrder/openBehind")
    g_2<BaseResponse> openAfter(@c_2(a = "request") String request);

    @e
    @o(a = "supplementOrder/confirmFront")
    g_2<BaseResponse> forwardStoreConfirm(@c_2(a = "request") String request);

    @e
    @o(a = "supplementOrder/confirmBehind")
    g_2<BaseResponse> afterStoreConfirm(@c_2(a = "request") String request);

    /**
     * 查询是否开通再货
     */
    @e
    @o(a = "supplementOrder/getOrderStatus")
    g_2<BaseResponse> openStatus(@c_2(a = "request") String request);

    @e
    @o(a = "supplementOrder/getFrontDetail")
    g_2<BaseResponse> forwardStoreDetail(@c_2(a = "request") String request);

    @e
    @o(a = "supplementOrder/getBehindDetail")
    g_2<BaseResponse> afterStoreDetail(@c_2(a = "request") String request);

    /**
     * Uses the same path as replenishedDetail below. The two differ only in name, so any server
     * change to getDetail affects both.
     */
    @e
    @o(a = "supplementOrder/getDetail")
    g_2<BaseResponse> replenishDetail(@c_2(a = "request") String request);

    @e
    @o(a = "supplementOrder/getDetail")
    g_2<BaseResponse> replenishedDetail(@c_2(a = "request") String request);

    /**
     * 配送
     */
    @e
    @o(a = "distributionOrder/getDistributingOrders")
    g_2<BaseResponse> distributionInfo(@c_2(a = "request") String request);

    /**
     * 异常下货情况
     */
    @e
    @o(a = "supplementOrder/dump")
    g_2<BaseResponse> underConfirm(@c_2(a = "request") String request);

    /**
     * 下单页面下货情况
     */
    @e
    @o(a = "supplementOrder/computePreDumping")
    g_2<BaseResponse> underGoodsDetail(@c_2(a = "request") String request);


    @e
    @o(a = "supplementOrder/backStatus")
    g_2<BaseResponse> exceptionChangeStatus(@c_2(a = "request") String request);

    /**
     * Method names here do not follow the paths. For example, stock calls
     * getDistributingOrderOtherInfo, so match by path, not by name.
     */
    @e
    @o(a = "distributionOrder/getDistributingOrderOtherInfo")
    g_2<BaseResponse> stock(@c_2(a = "request") String request);

    @e
    @o(a = "distributionOrder/setOut")
    g_2<BaseResponse> begin(@c_2(a = "request") String request);

    @e
    @o(a = "distributionOrder/terminate")
    g_2<BaseResponse> termination(@c_2(a = "request") String request);

    @e
    @o(a = "distributionOrder/setDistributed")
    g_2<BaseResponse> deliveringChangeDelivered(@c_2(a = "request") String request);

    @e
    @o(a = "distributionOrder/getDistributingOrderDetail")
    g_2<BaseResponse> deliver(@c_2(a = "request") String request);

    /**
     * 完成签收
     */
    @e
    @o(a = "distributionOrder/complete")
    g_2<BaseResponse> confirmComplete(@c_2(a = "request") String request);

    /**
     * 历史订单数据
     */
    @e
    @o(a = "distributionOrder/getHistoryOrders")
    g_2<BaseResponse> historyDeliverList(@c_2(a = "request") String request);

    @e
    @o(a = "distributionOrder/getConfirmData")
    g_2<BaseResponse> confirmDeliverList(@c_2(a = "request") String request);

    /**
     * 扫码
     */
    @e
    @o(a = "supplementOrder/scan")
    g_2<BaseResponse> scanCode(@c_2(a = "request") String request);
}
