/*
 * Keeps one process-wide list of activities that callers add and remove. The list has no locking,
 * so it is meant for main-thread use.
 */
package com.zenbeno.libs.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录基类页面（onCreate 加入，onDestroy 移除）
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public boolean isActivityAlive(Class<?> clazz) {
        for (Activity a : activities) {
            // Only an exact class match counts, not a subclass, and activities that are already
            // finishing are skipped.
            if (a.getClass() == clazz && !a.isFinishing()) return true;
        }
        return false;
    }

    //关闭除 clazz 以外的所有页面
    public void finishOtherActivity(Class<?> clazz) {
        // The loop runs over a copy, so removals from the list during finishing cannot break the
        // iteration.
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass() != clazz) a.finish();
        }
    }
}
