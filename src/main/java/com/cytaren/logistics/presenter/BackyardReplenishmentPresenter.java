package com.cytaren.logistics.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BasePresenter;
import com.cytaren.logistics.ui.activity.ExceptionHandlingActivity;
import com.cytaren.logistics.ui.activity.PostFillWarehouseConfirmationActivity;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.views.BackyardReplenishmentView;

/**
 * 项目名称：logistics
 * 项目包名：com.cytaren.logistics.presenter
 * 描述：后仓补货P层
 */
public class BackyardReplenishmentPresenter extends BasePresenter {

    private BackyardReplenishmentView mBackyardView;
    private Activity mActivity;
    private String supplementOrderId; //补货单号id
    private String distributionOrderId; //配送单号id
    private String machineId; //机器编号ID

    public BackyardReplenishmentPresenter(Activity activity, BackyardReplenishmentView backyardView) {
        this.mActivity = activity;
        this.mBackyardView = backyardView;
        attachView(backyardView);
    }

    //显示动画
    public void showAnimation() {
        // Must run before the navigation methods. It loads the three order ids from the launching
        // intent, and toExceptionHandling and toAfterWarehouse forward whatever these fields hold,
        // which is null if this never ran.
        checkViewAttach();
        Intent intent = mActivity.getIntent();
        supplementOrderId = intent.getStringExtra("supplementOrderId");
        distributionOrderId = intent.getStringExtra("distributionOrderId");
        machineId = intent.getStringExtra("machineId");
        mBackyardView.tvToolbarTitle().setText("后仓补货中");
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_anim);
        if (animation != null) {
            mBackyardView.ivHourGlass().startAnimation(animation);
        } else {
            mBackyardView.ivHourGlass().setAnimation(animation);
            mBackyardView.ivHourGlass().startAnimation(animation);
        }
        //设计进度条: one thread at a time, which ends when the view is detached
        if (mProgressThread == null || !mProgressThread.isAlive()) {
            mProgressThread = new Thread(new ProgressRunnable());
            mProgressThread.start();
        }

    }

    //异常处理
    public void toExceptionHandling() {
        Intent intent = new Intent(UIUtils.getContext(), ExceptionHandlingActivity.class);
        intent.putExtra("supplementOrderId",supplementOrderId);
        intent.putExtra("distributionOrderId",distributionOrderId);
        intent.putExtra("machineId",machineId);
        intent.addFlags(1);
        mActivity.startActivity(intent);
    }
    //跳转到补仓后确认
    public void toAfterWarehouse() {
        Intent intent = new Intent(UIUtils.getContext(), PostFillWarehouseConfirmationActivity.class);
            intent.putExtra("supplementOrderId",supplementOrderId);
            intent.putExtra("distributionOrderId",distributionOrderId);
            intent.putExtra("machineId",machineId);
        mActivity.startActivity(intent);
    }

    /**
     * 101 is one above the reset point checked in ProgressRunnable, so the loop condition stays
     * true.
     */
    private int mTotalProgress = 101; //进度条总进度


    private int mCurrentProgress = 0; //进度条当前进度

    private Thread mProgressThread;

    /**
     * 设计跑马灯进度条
     */
 private class ProgressRunnable implements Runnable {
        @Override
        public void run() {
            // Cycles the bar through 1..100. At 100 it drops back to 0 and never reaches
            // mTotalProgress, so the thread runs until the screen detaches the view. With a 100 ms
            // sleep, one full sweep takes about 10 seconds.
            while (isViewAttached() && mCurrentProgress < mTotalProgress) {
                mCurrentProgress += 1;
                mBackyardView.tasksView().setProgress(mCurrentProgress);
                if (mCurrentProgress == 100) {
                    mCurrentProgress = 0;
                }
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
