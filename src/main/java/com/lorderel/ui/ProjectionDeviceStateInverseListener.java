/*
 * Keeps ProjectionActivity's connected flag in step with device state. onStarted marks the
 * activity connected and onStopped marks it disconnected, and both then call refreshControls so
 * the controls match the flag.
 */
package com.lorderel.ui;

import android.os.Handler;
import android.os.Looper;

import com.app.videos.StateListener;
import com.app.videos.projection.entity.ProjectionDevice2;

class ProjectionDeviceStateInverseListener implements StateListener {
    final ProjectionActivity activity;

    ProjectionDeviceStateInverseListener(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted(ProjectionDevice2 device) {
        // Posting to a Handler on the main looper makes the flag write and refreshControls run on
        // the UI thread, whatever thread delivers the callback.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // 设置为已连接
            this.activity.connected = true;
            this.activity.refreshControls();
        });
    }

    @Override
    public void onStopped(ProjectionDevice2 device) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // 设置为未连接
            this.activity.connected = false;
            this.activity.refreshControls();
        });
    }
}
