package com.app.videos;

import com.app.videos.projection.entity.ProjectionDevice;
import com.app.videos.projection.entity.ProjectionSession;

import java.util.Collection;

/**
 * A list of projection devices with a current item and a session.
 */
public interface PlaylistController {

    void start();

    void add(ProjectionDevice device);

    Collection<? extends ProjectionDevice> getItems();

    ProjectionSession getSession();

    ProjectionDevice getCurrent();

    void clear();

}
