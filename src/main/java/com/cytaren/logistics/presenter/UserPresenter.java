/*
 * Backs the user page: showEmployeeInfo fills the header from values saved in shared preferences,
 * sets up pull-to-refresh and loads the employee's distribution orders into a list. The list
 * adapter is built with the stored phone number, password and this presenter. setOut sends the
 * begin request and opens the map only after the server accepts it. employeeId, phoneNum and
 * passWord are read once in showEmployeeInfo, so distributionList and setOut depend on that call
 * coming first.
 */
package com.cytaren.logistics.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.base.BaseResponse;
import com.cytaren.logistics.entity.DistributionOrderInfoListBean;
import com.cytaren.logistics.manager.ActivityStackManager;
import com.cytaren.logistics.manager.ContactRequest;
import com.cytaren.logistics.net.RxJavaUtils;
import com.cytaren.logistics.ui.activity.LoginActivity;
import com.cytaren.logistics.ui.activity.ReplenishmentMapActivity;
import com.cytaren.logistics.ui.adapter.UserAdapter;
import com.cytaren.logistics.utils.SPUtils;
import com.cytaren.logistics.utils.ToastUtils;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.UserView;
import com.cytaren.logistics.widget.EasyRefreshLayout;
import com.cytaren.logistics.widget.LoadModel;
import com.cytaren.logistics.widget.RefreshHeaderView;

import java.util.HashMap;
import java.util.List;

public class UserPresenter extends BasePresenter {


    private Activity activity;
    private UserView mUserView;
    private String distributionOrderId;
    /**
     * Empty string when no employeeId was saved. distributionList and setOut send it as it is.
     */
    private String employeeId;
    private String phoneNum;
    /**
     * Read from preferences only to be passed to each new UserAdapter.
     */
    private String passWord;

    public UserPresenter(Activity activity, UserView userView) {
        this.activity = activity;
        this.mUserView = userView;
        attachView(mUserView);
    }

    public void showEmployeeInfo() {
        Intent intent = activity.getIntent();
        distributionOrderId = intent.getStringExtra("distributionOrderId");
        employeeId = SPUtils.getString(UIUtils.getContext(), "employeeId", "");
        String employeeName = SPUtils.getString(UIUtils.getContext(), "employeeName", "");
        phoneNum = SPUtils.getString(UIUtils.getContext(), "phoneNum", "");
        passWord = SPUtils.getString(UIUtils.getContext(), "password", "");
        mUserView.tvUserName().setText(employeeName);
        mUserView.tvJobNum().setText("工号: " + employeeId);
        mUserView.tvPhoneNum().setText("手机: " + phoneNum);
        initPullToRefresh();
        // The first load runs right after the refresh listener is installed, so a later pull
        // reuses the same distributionList path.
        distributionList();
    }

    public void distributionList() {
        HashMap<String, String> request = new HashMap<>();
        request.put("employeeId", employeeId);
        RxJavaUtils requestNetwork = new RxJavaUtils(activity);
        requestNetwork.setOnRequestNetwork(new RxJavaUtils.OnRequestNetwork() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {
                // An RxJava stream ends with either completion or an error, not both, so the
                // refresh header is stopped in each handler.
                mUserView.swMine().refreshComplete();

            }

            @Override
            public void onInvalid(String msg) {
                ToastUtils.ToastMessage(msg);
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                mUserView.swMine().refreshComplete();
                ToastUtils.ToastMessage(msg);
            }

            @Override
            public void onNext(BaseResponse data) {
                // Code 1 with a body parses it as a JSON array. An empty array and code 2011 both
                // show the empty state. Other codes, or code 1 with null data, leave the views as
                // they were.
                if (data.code == 1 && data.data != null) {
                    List<DistributionOrderInfoListBean> distributionOrderInfoListBeans = JSON.parseArray(data.data, DistributionOrderInfoListBean.class);
                    if (distributionOrderInfoListBeans.size() > 0) {
                        mUserView.rvDispatch().setVisibility(View.VISIBLE);
                        mUserView.rlNoDispatch().setVisibility(View.GONE);
                        mUserView.tvDispatch().setVisibility(View.VISIBLE);
                        mUserView.llH().setVisibility(View.GONE);
                        // A new layout manager and adapter are set on every load, so a refresh
                        // replaces the whole list rather than updating it.
                        mUserView.rvDispatch().setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
                        UserAdapter userAdapter = new UserAdapter(distributionOrderInfoListBeans, passWord, phoneNum, activity, UserPresenter.this);
                        mUserView.rvDispatch().setAdapter(userAdapter);
                    } else {
                        showNullData();
                    }

                } else if (data.code == 2011) {
                    showNullData();
                }
            }
        });
        requestNetwork.requestNetwork(getApiService().distributionInfo(ContactRequest.getInstance().getRequest(request)));
    }

    /**
     * 显示加载数据为空的ui
     */
    private void showNullData() {
        // These visibility settings are the exact reverse of those in the non-empty list branch.
        mUserView.ivH().setImageResource(R.drawable.pic_noorder);
        mUserView.rlNoDispatch().setVisibility(View.VISIBLE);
        mUserView.llH().setVisibility(View.VISIBLE);
        mUserView.tvDispatch().setVisibility(View.GONE);
        mUserView.rvDispatch().setVisibility(View.GONE);
    }

    /**
     * Posts the delayed refresh loads on the thread that built the presenter.
     */
    private Handler handler = new Handler();

    /**
     * 初始化下拉刷新
     */
    private void initPullToRefresh() {
        mUserView.swMine().setRefreshHeadView(new RefreshHeaderView(activity));
        // Load-more is turned off, so only a pull-down refresh triggers a request.
        mUserView.swMine().setLoadMoreModel(LoadModel.NONE);
        mUserView.swMine().addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefreshing() {
                // The load starts 1 s after the pull. The header stays until distributionList's
                // onCompleted or onError calls refreshComplete.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        distributionList();
                    }
                }, 1000);
            }
        });
    }

    public void exitLogin() {
        // Logout sends an empty parameter map through ContactRequest.
        HashMap<String, String> paramsMap = new HashMap<>();
        RxJavaUtils requestNetwork = new RxJavaUtils(activity);
        requestNetwork.setOnRequestNetwork(new RxJavaUtils.OnRequestNetwork() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onInvalid(String msg) {
                ToastUtils.ToastMessage(msg);
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.ToastMessage(msg);

            }

            @Override
            public void onNext(BaseResponse data) {
                // isLogin is cleared only after the server accepts the logout (code 1); otherwise
                // the local login state is left as it is.
                if (data.code != 1) {
                    ToastUtils.ToastMessage(data.message);
                    return;
                }
                SPUtils.saveBoolean(UIUtils.getContext(), "isLogin", false);
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                activity.startActivity(intent);
                // LoginActivity is started before popAllActivity runs.
                ActivityStackManager.getActivityStackManager().popAllActivity();
            }
        });
        requestNetwork.requestNetwork(getApiService().logout(ContactRequest.getInstance().getRequest(paramsMap)));

    }


    /**
     * 通知后台该订单已开始派送  成功后进入地图
     */
    public void setOut(final String distributionId) {
        HashMap<String, String> params = new HashMap<>();
        // The order id comes from the caller, while the employee id is the one cached by
        // showEmployeeInfo.
        params.put("distributeEmployeeId", employeeId);
        params.put("distributionOrderId", distributionId);

        RxJavaUtils requestNetwork = new RxJavaUtils(activity);
        requestNetwork.setOnRequestNetwork(new RxJavaUtils.OnRequestNetwork() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onInvalid(String msg) {
                ToastUtils.ToastMessage(msg);
                Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.ToastMessage(msg);
            }

            @Override
            public void onNext(BaseResponse data) {
                // The map opens only after the server accepts the start (code 1); otherwise the
                // user stays on the list.
                if (data.code == 1) {
                    toMap(distributionId);
                } else {
                    ToastUtils.ToastMessage(data.message);
                }
            }
        });
        requestNetwork.requestNetwork(getApiService().begin(ContactRequest.getInstance().getRequest(params)));
    }

    /**
     * Opens the map for the given order directly, without the begin request that setOut sends
     * first.
     */
    public void toMap(String distributionId) {
        Intent intent = new Intent(activity, ReplenishmentMapActivity.class);
        intent.putExtra("distributionOrderId", distributionId);
        activity.startActivity(intent);
    }
}
