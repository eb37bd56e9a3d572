/*
 * Closes ProjectionActivity by calling finish as soon as a device reports that it has started.
 * Stop events are ignored.
 */
package com.lorderel.ui;

import com.app.videos.StateListener;
import com.app.videos.projection.entity.ProjectionDevice2;

class ProjectionFinishListener implements StateListener {
    final ProjectionActivity activity;

    ProjectionFinishListener(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted(ProjectionDevice2 device) {
        this.activity.finish();
    }

    @Override
    public void onStopped(ProjectionDevice2 device) {
    }
}
