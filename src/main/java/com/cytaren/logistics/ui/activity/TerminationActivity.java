/*
 * Screen where a termination reason is typed and submitted: initData creates the presenter with
 * this activity as its TerminationView, and the position button calls
 * terminationPresenter.termination(). Every way of leaving goes through finishTermination, so the
 * same exit animation always plays: the navigation button, back, or an unconsumed touch.
 */
package com.cytaren.logistics.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.presenter.TerminationPresenter;
import com.cytaren.logistics.views.TerminationView;

public class TerminationActivity extends BaseActivity implements TerminationView {

    @BindView(R.id.et_termination_reason)
    EditText etTerminationReason;
    private TerminationPresenter terminationPresenter;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_termiation);
        ButterKnife.bind(this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before any bt_position click or onDestroy, since both dereference the
        // presenter.
        terminationPresenter = new TerminationPresenter(this, this);

    }

    @OnClick({R.id.bt_navigation, R.id.bt_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_navigation:
                finishTermination();
                break;
            case R.id.bt_position:
                terminationPresenter.termination();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishTermination();
    }

    /**
     * Activity.onTouchEvent only receives touches that no view consumed, so tapping an empty area
     * closes the screen; returning true marks the event handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finishTermination();
        return true;
    }

    protected void finishTermination() {
        // overridePendingTransition only takes effect when called right after finish(), so this
        // order matters.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.out);
    }

    @Override
    public EditText etTerminationReason() {
        return etTerminationReason;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        terminationPresenter.detachView();
    }
}
