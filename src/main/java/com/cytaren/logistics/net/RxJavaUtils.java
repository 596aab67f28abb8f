/*
 * Subscribes an ApiService Observable on the io scheduler, delivers results on the Android main
 * thread, and sorts each BaseResponse by its code into success, invalid or error callbacks.
 * Callers create it with a Context, register listeners and then call requestNetwork. Each callback
 * checks for a null listener when it fires, so any outcome with no listener set is dropped. Only
 * successful responses reach OnNetworkFinish.
 */
package com.cytaren.logistics.net;

import android.content.Context;

import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.manager.ProgressDialogHandler;
import com.cytaren.logistics.utils.LogUtils;
import com.cytaren.logistics.utils.NetWorkUtils;
import com.cytaren.logistics.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RxJavaUtils {
    private Context mContext;
    private ProgressDialogHandler mProgressDialogHandler;
    private OnRequestNetwork mOnRequestNetwork;
    /**
     * Receives only successful responses, in addition to mOnRequestNetwork.onNext.
     */
    private OnNetworkFinish mOnNetworkFinish;

    public RxJavaUtils(Context context) {
        this.mContext = context;
    }

    public void requestNetwork(Observable<BaseResponse> observable) {
        requestNetwork(observable, true);
    }

    public void requestNetwork(Observable<BaseResponse> observable, boolean cancelable) {
        //为了避免刚断网就去请求网络
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUtils.ToastMessage("当前网络不可用，请检查网络设置");
        } else {
            //初始化加载动画
            mProgressDialogHandler = new ProgressDialogHandler(mContext, cancelable);
            observable.subscribeOn(Schedulers.io())//指定发起请求的线程
                    .observeOn(AndroidSchedulers.mainThread())//后在 主线程里进行后续操作
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            //网络加载中的回调
                            if (mOnRequestNetwork != null) {
                                mOnRequestNetwork.onStart();
                            }
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            mProgressDialogHandler.setEnable(false);
                            // Codes 1, 2321, 2011 and 2061 go to both listeners. Codes 111 to 114
                            // go to onInvalid, so for example 112 calls onInvalid, while 115 or 0
                            // falls through to onError.
                            if (response.code == 1 || response.code == 2321
                                    || response.code == 2011 || response.code == 2061) {
                                if (mOnRequestNetwork != null) {
                                    mOnRequestNetwork.onNext(response);
                                }
                                if (mOnNetworkFinish != null) {
                                    mOnNetworkFinish.onNext(response);
                                }
                            } else if (response.code > 110 && response.code < 115) {
                                if (mOnRequestNetwork != null) {
                                    mOnRequestNetwork.onInvalid(response.message);
                                }
                            } else {
                                if (mOnRequestNetwork != null) {
                                    mOnRequestNetwork.onError(response.message);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mProgressDialogHandler.setEnable(false);
                            // Timeouts and refused connections get fixed messages, and any other
                            // throwable is logged and reported with a generic one; listeners never
                            // receive the exception itself.
                            if (e instanceof SocketTimeoutException) {
                                if (mOnRequestNetwork != null) {
                                    mOnRequestNetwork.onError("服务器响应超时");
                                }
                            } else if (e instanceof ConnectException) {
                                if (mOnRequestNetwork != null) {
                                    mOnRequestNetwork.onError("服务器请求超时");
                                }
                            } else {
                                // String concatenation turns a null message into the text "null",
                                // so the logger always receives a string.
                                LogUtils.e(e.getMessage() + "");
                                if (mOnRequestNetwork != null) {
                                    mOnRequestNetwork.onError("请求失败,请重试");
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            mProgressDialogHandler.setEnable(false);
                            if (mOnRequestNetwork != null) {
                                mOnRequestNetwork.onCompleted();
                            }
                        }
                    });
        }
    }

    public void setOnRequestNetwork(OnRequestNetwork l) {
        this.mOnRequestNetwork = l;
    }

    /**
     * Shares the name of the setter above; the argument's type decides which listener field is
     * set.
     */
    public void setOnRequestNetwork(OnNetworkFinish l) {
        this.mOnNetworkFinish = l;
    }

    public interface OnRequestNetwork {
        void onNext(BaseResponse response);

        void onStart();

        void onError(String msg);

        void onCompleted();

        void onInvalid(String msg);
    }

    public interface OnNetworkFinish {
        void onNext(BaseResponse response);
    }
}
