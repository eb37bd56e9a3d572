/*
 * Turns the outcome of an offline-cache delete into a result broadcast. Each branch puts an action
 * string and a user message into a Bundle and hands it to the activity's sendResultBroadcast.
 * Failures are also reported.
 */
package com.lorderel.ui;

import android.os.Bundle;

import com.app.videos.ErrorReporter;
import com.app.videos.BaseObserver2;

class OfflineCacheDeleteObserver extends BaseObserver2<Object> {
    final OfflineCacheActivity activity;

    OfflineCacheDeleteObserver(OfflineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        Bundle data = new Bundle();
        data.putString("action", "videos.action.delete.failure");
        data.putString("message", "删除失败");

        this.activity.sendResultBroadcast(data);
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {
        Bundle data = new Bundle();
        data.putString("action", "videos.action.delete.success");
        data.putString("message", "删除成功");

        this.activity.sendResultBroadcast(data);
    }
}
