/*
 * Sends the user to the home screen when the same activity resumes after staying stopped for at
 * least a timeout, five minutes unless setTimeoutSeconds changes it. recordStop notes the stop
 * time only when the stopped activity is the one last resumed. checkResume compares that time on
 * the next resume of the same activity, identified by hashCode, and then remembers whichever
 * activity resumed.
 */
package com.a.videos.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private static AppForegroundTracker instance;

    public static synchronized AppForegroundTracker getInstance() {
        if (instance == null) {
            synchronized (AppForegroundTracker.class) {
                if (instance == null) {
                    instance = new AppForegroundTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        checkResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        recordStop(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Holds the stop time in milliseconds through setStopTime and getStopTime, despite its name; 0
     * means no stop is pending.
     */
    private long resumedActivityId;
    /**
     * hashCode of the activity resumed last.
     */
    private int activityId;
    //默认5分钟
    private long timeoutMillis = 300000;

    private AppForegroundTracker() {
    }

    private void setStopTime(long timeMills) {
        this.resumedActivityId = timeMills;
    }

    private long getStopTime() {
        return resumedActivityId;
    }

    private void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    private int getActivityId() {
        return activityId;
    }

    /**
     * Converts seconds to milliseconds; for example 60 gives 60000.
     */
    public void setTimeoutSeconds(long timeoutSeconds) {
        this.timeoutMillis = timeoutSeconds * 1000;
    }

    private long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Example with a 60000 ms timeout: activity A stops at time T and resumes at T+70000, so 70000
     * >= 60000 and navigateToHome runs. The stop time is then reset so a later resume of A does
     * not fire again.
     */
    private void checkResume(Activity currentActivity) {
        long current = System.currentTimeMillis();
        long stopTime = getStopTime();
        long sinceStop = current - stopTime;
        if (currentActivity != null && currentActivity.hashCode() == getActivityId()) {
            if (0 != getStopTime()) {
                long timeoutMillis = getTimeoutMillis();
                if (timeoutMillis <= sinceStop) {
                    ActivityNavigator.navigateToHome(currentActivity);

                    setStopTime(0);
                }
            }
        } else if (currentActivity != null) {
            if (currentActivity.hashCode() != getActivityId()) {

            } else if (0 == getStopTime()) {

            }
        }

        // Updated on every resume, so whichever activity comes forward becomes the one whose stop
        // is timed.
        if (currentActivity != null) {
            setActivityId(currentActivity.hashCode());
        }
    }

    /**
     * When A opens B, B resumes before A stops, so A's hashCode no longer matches and 0 is stored;
     * only stopping the front activity, as when the app goes to the background, starts the timer.
     */
    private void recordStop(Activity currentStopActivity) {
        long stopTime = 0;
        if (currentStopActivity != null) {
            if (currentStopActivity.hashCode() == getActivityId()) {
                stopTime = System.currentTimeMillis();
            }
        }

        setStopTime(stopTime);
    }
}
