/*
 * Process-wide singleton holding the live activities in the order they were added; BaseActivity
 * adds each screen in onCreate and removes it in onDestroy. popAllActivity finishes every screen
 * it holds and then empties the list. The list is a plain ArrayList, so calls are expected on the
 * main thread, where activity callbacks run.
 */
package com.cytaren.logistics.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens so that logout and exit can close them all.
 */
public class ActivityStackManager {

    private static final ActivityStackManager activityStackManager = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getActivityStackManager() {
        return activityStackManager;
    }

    public void pushActivity(Activity activity) {
        // There is no duplicate check, so pushing the same activity twice keeps two entries.
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        // Removes the first equal entry and does nothing if the activity is absent.
        activities.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public void popAllActivity() {
        // Loops over a copy, so removals made through popActivity cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
