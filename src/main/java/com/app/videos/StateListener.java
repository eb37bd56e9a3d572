package com.app.videos;

import com.app.videos.projection.entity.ProjectionDevice2;

/**
 * Start and stop notifications for a ProjectionDevice2 of type T.
 */
public interface StateListener<T> {

    void onStarted(ProjectionDevice2<T> device);

    void onStopped(ProjectionDevice2<T> device);

}
