/*
 * Handles two message codes for WebActivity: 100 calls incrementProgress, and 101 stops the swipe
 * refresh indicator, but only when the activity's type is 0. Every other what value is ignored.
 */
package com.lorderel.ui;

import android.os.Handler;
import android.os.Message;

class WebActivityHandler extends Handler {
    final WebActivity activity;

    WebActivityHandler(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        if (i != 100) {
            if (i == 101 && activity.type == 0) {
                this.activity.mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            return;
        }
        this.activity.incrementProgress();
    }
}
