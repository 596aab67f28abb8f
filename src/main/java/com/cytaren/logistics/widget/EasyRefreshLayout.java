/*
 * Touch handling is split in two. onInterceptTouchEvent watches the stream while the children
 * handle it and claims it once a downward pull starts, and onTouchEvent then sets the header's
 * height to half the distance dragged. On release the header either stays at the refresh height,
 * which sets refreshing and calls each EasyEvent's onRefreshing, or collapses to zero. While
 * refreshing, no new pull starts until refreshComplete clears the flag.
 */
package com.cytaren.logistics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull to refresh: pulling its content down past the header's height, while the content is at
 * its top, shows the header and calls onRefreshing(); refreshComplete() hides the header again.
 */
public class EasyRefreshLayout extends LinearLayout {

    /**
     * Called in the order they were added; a listener added twice is called twice.
     */
    private final List<EasyEvent> easyEvents = new ArrayList<>();
    private final int touchSlop;
    private final int refreshHeight;
    private View headerView;
    private LoadModel loadMoreModel = LoadModel.NONE;
    private float downY;
    private boolean dragging;
    private boolean refreshing;

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels. The header must reach this height to refresh, and a pull shows it at
        // most twice this tall.
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeadView(View view) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = view;
        // Added at index 0 with height 0, so it sits above the content and takes no space until a
        // pull; the view's own layout params are replaced.
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setLoadMoreModel(LoadModel loadModel) {
        this.loadMoreModel = loadModel;
    }

    public void addEasyEvent(EasyEvent event) {
        easyEvents.add(event);
    }

    public void refreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each new gesture resets the drag and records where the finger went down; pull
            // distances are measured from here.
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsPull(ev)) {
            dragging = true;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent instead of the
        // child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Taking the down event when no child did keeps the later moves coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsPull(ev)) {
                    dragging = true;
                }
                if (dragging) {
                    // Half the drag distance, capped at twice refreshHeight. With refreshHeight
                    // 120 px, a 200 px drag gives 100 and a 600 px drag gives 240; an upward drag
                    // gives a negative value that setHeaderHeight turns into 0.
                    setHeaderHeight((int) Math.min((ev.getY() - downY) / 2, refreshHeight * 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Compares the height the header was last set to, so refreshing takes a drag
                    // of twice refreshHeight; for example, 100 px of header against 120 is too
                    // short and the header collapses.
                    if (headerView.getLayoutParams().height >= refreshHeight) {
                        refreshing = true;
                        // Settles the header at exactly refreshHeight while the listeners refresh.
                        setHeaderHeight(refreshHeight);
                        for (EasyEvent event : easyEvents) {
                            event.onRefreshing();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean startsPull(MotionEvent ev) {
        // A pull starts only when there is a header, no refresh is running, the finger has moved
        // down beyond the touch slop, and no child can scroll further up.
        return headerView != null && !refreshing && ev.getY() - downY > touchSlop && !canScrollUp(this);
    }

    /**
     * Walks the view tree below this layout, skipping the layout itself, the header and hidden
     * children; any visible child that can still scroll toward its top makes the move a scroll of
     * that child instead of a pull.
     */
    private boolean canScrollUp(View view) {
        if (view != this && view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child != headerView && child.getVisibility() == VISIBLE && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setHeaderHeight(int height) {
        if (headerView == null) {
            return;
        }
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // Negative heights, from an upward drag, become 0.
        params.height = Math.max(height, 0);
        headerView.setLayoutParams(params);
    }

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }
}
