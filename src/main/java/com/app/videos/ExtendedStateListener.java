/*
 * Adds a device-update callback on top of the StateListener contract.
 */
package com.app.videos;

import com.app.videos.projection.entity.ProjectionDevice2;

public interface ExtendedStateListener extends StateListener {

    void onUpdated(ProjectionDevice2 device);

}
