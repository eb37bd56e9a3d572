package com.app.videos;

import android.content.Context;

import com.app.videos.projection.entity.ProjectionDevice;

/**
 * Connect methods bind one device of type T; disconnect takes none, so it covers both.
 */
public interface ConnectionListener<T> {

    void connectTransport(ProjectionDevice<T> device, Context context);

    void connectRender(ProjectionDevice<T> device, Context context);

    void disconnect();

}
