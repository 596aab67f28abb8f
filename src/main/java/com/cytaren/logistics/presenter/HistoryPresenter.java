/*
 * Shows the courier's completed delivery orders. showTitle sets the title, wires up
 * pull-to-refresh and fires the first historyDistribution request; each later pull reruns that
 * request after a one-second delay. A successful response with rows is sorted by end time, newest
 * first, and bound to a fresh adapter. An empty list or code 2061 switches to the empty-state
 * view. The request takes the employee id from stored preferences, not from the Intent extra kept
 * in employeeId.
 */
package com.cytaren.logistics.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.entity.HistoryOrder;
import com.cytaren.logistics.manager.ContactRequest;
import com.cytaren.logistics.net.RxJavaUtils;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.adapter.HistoryAdapter;
import com.cytaren.logistics.utils.SPUtils;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.HistoryView;
import com.cytaren.logistics.widget.EasyRefreshLayout;
import com.cytaren.logistics.widget.LoadModel;
import com.cytaren.logistics.widget.RefreshHeaderView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class HistoryPresenter extends BasePresenter {
    private Activity mActivity;
    private HistoryView mHistoryView;
    private String employeeId;

    public HistoryPresenter(Activity mActivity, HistoryView historyView) {
        this.mActivity = mActivity;
        this.mHistoryView = historyView;
        attachView(historyView);
    }

    /**
     * 标题文字
     */
    public void showTitle() {
        Intent intent = mActivity.getIntent();
        employeeId = intent.getStringExtra("employeeId");
        mHistoryView.tvToolbarTitle().setText("历史完成订单");
        //初始化下拉刷新
        initPullToRefresh();
        //历史订单配送请求网络
        historyDistribution();
    }

    /**
     * Created while the presenter is constructed, so it posts to the Looper of the constructing
     * thread, and the delayed refresh runs there.
     */
    private Handler handler = new Handler();

    /**
     * 初始化下拉刷新
     */
    private void initPullToRefresh() {
        mHistoryView.easyHistory().setRefreshHeadView(new RefreshHeaderView(UIUtils.getContext()));
        // Load-more is switched off, so only the refresh callback below does any work.
        mHistoryView.easyHistory().setLoadMoreModel(LoadModel.NONE);
        mHistoryView.easyHistory().addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefreshing() {
                // Waits 1000 ms before requesting again; the request's onCompleted then ends the
                // refresh indicator.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        historyDistribution();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 历史订单配送的网络请求
     */
    private void historyDistribution() {
        HashMap<String, String> map = new HashMap<>();
        // Uses the employee id that LoginPresenter saves under the same "employeeId" preference
        // key.
        map.put("employeeId", SPUtils.getString(UIUtils.getContext(), "employeeId", ""));
        RxJavaUtils rxJavaUtils = new RxJavaUtils(mActivity);
        rxJavaUtils.setOnRequestNetwork(new RxJavaUtils.OnRequestNetwork() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {
                //结束刷新
                mHistoryView.easyHistory().refreshComplete();
            }

            @Override
            public void onError(String e) {
                ToastUtils.ToastMessage(e);
            }

            @Override
            public void onInvalid(String t) {
                ToastUtils.ToastMessage(t);
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                mActivity.startActivity(intent);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Rows are shown only for code 1 with non-null data. Any code other than 1 or 2061
                // leaves the current views as they are.
                if (baseResponse.code == 1 && baseResponse.data != null) {
                    List<HistoryOrder> historyOrderList = JSON.parseArray(baseResponse.data, HistoryOrder.class);
                    // An empty parsed list shows the same empty state as code 2061.
                    if (historyOrderList.size() > 0) {
                        // Sorts the list in place before binding.
                        Collections.sort(historyOrderList, new EndTimeComparator());
                        mHistoryView.llNoHistory().setVisibility(View.GONE);
                        mHistoryView.rlTop().setVisibility(View.VISIBLE);
                        mHistoryView.rlBottom().setVisibility(View.VISIBLE);
                        mHistoryView.rvHistory().setVisibility(View.VISIBLE);
                        // Each response sets a new layout manager and adapter, replacing whatever
                        // an earlier refresh bound.
                        mHistoryView.rvHistory().setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
                        mHistoryView.rvHistory().setAdapter(new HistoryAdapter(historyOrderList, mActivity));
                    } else {
                        mHistoryView.llNoHistory().setVisibility(View.VISIBLE);
                        mHistoryView.rvHistory().setVisibility(View.GONE);
                        mHistoryView.rlTop().setVisibility(View.GONE);
                        mHistoryView.rlBottom().setVisibility(View.GONE);
                    }
                } else if (baseResponse.code == 2061) {
                    mHistoryView.llNoHistory().setVisibility(View.VISIBLE);
                    mHistoryView.rvHistory().setVisibility(View.GONE);
                    mHistoryView.rlTop().setVisibility(View.GONE);
                    mHistoryView.rlBottom().setVisibility(View.GONE);
                }
            }
        });
        rxJavaUtils.requestNetwork(getApiService().historyDeliverList(ContactRequest.getInstance().getRequest(map)));
    }

    /**
     * Sorts by endTime descending by comparing the second argument with the first. For end times
     * 200 and 100, Long.compare(100, 200) returns -1, so the order ending at 200 comes first.
     * Long.compare also avoids the overflow that subtracting two longs could cause.
     */
    static class EndTimeComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            // The raw Comparator receives Objects, so any element that is not a HistoryOrder
            // throws ClassCastException here.
            HistoryOrder s1 = (HistoryOrder) lhs;
            HistoryOrder s2 = (HistoryOrder) rhs;
            //通过长整型大小比排序
            return Long.compare(s2.endTime, s1.endTime);
        }
    }
}
