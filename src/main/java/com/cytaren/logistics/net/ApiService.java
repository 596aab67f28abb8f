/*
 * Declares the app's HTTP calls as a Retrofit interface. Every method sends one form-encoded POST
 * whose only field, "request", carries a string the caller has already built, and returns an
 * Observable of BaseResponse. Paths are relative, so they resolve against the base URL that
 * RetrofitManager reads when it is built, and its interceptor adds the authorization header.
 * Nothing is sent until the Observable is subscribed, which RxJavaUtils.requestNetwork does before
 * it hands each BaseResponse to its listeners.
 */
package com.cytaren.logistics.net;

import com.cytaren.logistics.base.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * RetrofitManager.getService builds the implementation from these annotations at runtime, so
 * renaming a path or the field name here changes the request that goes over the wire.
 */
public interface ApiService {

    /**
     * 人员登录
     */
    @FormUrlEncoded
    @POST("employee/login")
    Observable<BaseResponse> login(@Field("request") String request);

    /**
     * 单点登录
     */
    @FormUrlEncoded
    @POST("employee/employeeLogin")
    Observable<BaseResponse> singlePointLogin(@Field("request") String request);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("employee/logout")
    Observable<BaseResponse> logout(@Field("request") String request);

    /**
     * 开通再货
     */
    @FormUrlEncoded
    @POST("supplementOrder/openFront")
    Observable<BaseResponse> openBefore(@Field("request") String request);

    /**
     * Counterpart of openBefore: it posts to openBehind instead of openFront, with the same single
     * request field.
     */
    @FormUrlEncoded
    @POST("supplementOrder/openBehind")
    Observable<BaseResponse> openAfter(@Field("request") String request);

    /**
     * confirmFront and confirmBehind split the confirm step into front and behind calls, as the
     * open and detail calls below also do.
     */
    @FormUrlEncoded
    @POST("supplementOrder/confirmFront")
    Observable<BaseResponse> forwardStoreConfirm(@Field("request") String request);

    @FormUrlEncoded
    @POST("supplementOrder/confirmBehind")
    Observable<BaseResponse> afterStoreConfirm(@Field("request") String request);

    /**
     * 查询是否开通再货
     */
    @FormUrlEncoded
    @POST("supplementOrder/getOrderStatus")
    Observable<BaseResponse> openStatus(@Field("request") String request);

    /**
     * Fetches the front detail; afterStoreDetail below is the matching call for the behind side.
     */
    @FormUrlEncoded
    @POST("supplementOrder/getFrontDetail")
    Observable<BaseResponse> forwardStoreDetail(@Field("request") String request);

    @FormUrlEncoded
    @POST("supplementOrder/getBehindDetail")
    Observable<BaseResponse> afterStoreDetail(@Field("request") String request);

    /**
     * Shares the getDetail path with replenishedDetail, so the two results can differ only through
     * the request string the caller passes.
     */
    @FormUrlEncoded
    @POST("supplementOrder/getDetail")
    Observable<BaseResponse> replenishDetail(@Field("request") String request);

    @FormUrlEncoded
    @POST("supplementOrder/getDetail")
    Observable<BaseResponse> replenishedDetail(@Field("request") String request);

    /**
     * 配送
     */
    @FormUrlEncoded
    @POST("distributionOrder/getDistributingOrders")
    Observable<BaseResponse> distributionInfo(@Field("request") String request);

    /**
     * 异常下货情况
     */
    @FormUrlEncoded
    @POST("supplementOrder/dump")
    Observable<BaseResponse> underConfirm(@Field("request") String request);

    /**
     * 下单页面下货情况
     */
    @FormUrlEncoded
    @POST("supplementOrder/computePreDumping")
    Observable<BaseResponse> underGoodsDetail(@Field("request") String request);


    /**
     * Posts to backStatus under supplementOrder; as with every call here, the whole payload is the
     * single request field.
     */
    @FormUrlEncoded
    @POST("supplementOrder/backStatus")
    Observable<BaseResponse> exceptionChangeStatus(@Field("request") String request);

    @FormUrlEncoded
    @POST("distributionOrder/getDistributingOrderOtherInfo")
    Observable<BaseResponse> stock(@Field("request") String request);

    /**
     * begin, termination and deliveringChangeDelivered post to three separate distributionOrder
     * paths: setOut, terminate and setDistributed.
     */
    @FormUrlEncoded
    @POST("distributionOrder/setOut")
    Observable<BaseResponse> begin(@Field("request") String request);

    @FormUrlEncoded
    @POST("distributionOrder/terminate")
    Observable<BaseResponse> termination(@Field("request") String request);

    @FormUrlEncoded
    @POST("distributionOrder/setDistributed")
    Observable<BaseResponse> deliveringChangeDelivered(@Field("request") String request);

    /**
     * Fetches the detail path, while distributionInfo fetches the list path getDistributingOrders.
     */
    @FormUrlEncoded
    @POST("distributionOrder/getDistributingOrderDetail")
    Observable<BaseResponse> deliver(@Field("request") String request);

    /**
     * 完成签收
     */
    @FormUrlEncoded
    @POST("distributionOrder/complete")
    Observable<BaseResponse> confirmComplete(@Field("request") String request);

    /**
     * 历史订单数据
     */
    @FormUrlEncoded
    @POST("distributionOrder/getHistoryOrders")
    Observable<BaseResponse> historyDeliverList(@Field("request") String request);

    /**
     * Fetches getConfirmData; confirmComplete above is the call that posts to complete.
     */
    @FormUrlEncoded
    @POST("distributionOrder/getConfirmData")
    Observable<BaseResponse> confirmDeliverList(@Field("request") String request);

    /**
     * 扫码
     */
    @FormUrlEncoded
    @POST("supplementOrder/scan")
    Observable<BaseResponse> scanCode(@Field("request") String request);
}
