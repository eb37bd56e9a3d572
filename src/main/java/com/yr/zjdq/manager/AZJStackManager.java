/*
 * Keeps every created, not yet destroyed activity in creation order: each is pushed when created
 * and removed when destroyed, and the other lifecycle callbacks do nothing. One eagerly built
 * shared instance serves all callers.
 */
package com.yr.zjdq.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * 记录已创建、未销毁的Activity（AppContext注册的生命周期回调）
 */
public class AZJStackManager implements Application.ActivityLifecycleCallbacks {

    private static final AZJStackManager sInstance = new AZJStackManager();

    private final Stack<Activity> mActivityStack = new Stack<>();

    public static AZJStackManager getInstance() {
        return sInstance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityStack.push(activity);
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

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Stack.remove drops the first matching entry wherever it sits, not only the top; an
        // activity that was never pushed leaves the stack unchanged.
        mActivityStack.remove(activity);
    }
}
