package com.telbetra.hct_driver.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities (BaseActivity adds and removes itself) so they can be finished together.
 */
public class ExitUtil {
    private static final ExitUtil INSTANCE = new ExitUtil();

    public List<Activity> activityList = new ArrayList<>();

    private ExitUtil() {
    }

    public static ExitUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Finishes every tracked activity of this class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass().equals(cls)) {
                activityList.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Finishes every tracked activity (the process keeps running).
     */
    public void ExitApp() {
        List<Activity> activities = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
