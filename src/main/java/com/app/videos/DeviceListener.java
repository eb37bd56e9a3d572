package com.app.videos;

import com.app.videos.projection.entity.ProjectionDevice;

/**
 * Receives device additions and removals as ProjectionDevice records.
 */
public interface DeviceListener {
    void onDeviceRemoved(ProjectionDevice device);

    void onDeviceAdded(ProjectionDevice device);
}
