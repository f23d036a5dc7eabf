package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for QMUI arch's swipe-back activity manager: tracks the stack of live activities. */
public class QMUISwipeBackActivityManager implements Application.ActivityLifecycleCallbacks {
    final Deque<Activity> stack = new ArrayDeque<>();

    public static void init(Application application) {
        // Each call registers a new manager that no other code can reach, while QMUI keeps one
        // instance and hands it out through getInstance.
        application.registerActivityLifecycleCallbacks(new QMUISwipeBackActivityManager());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        stack.push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        stack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
