package com.yr.zjdq.projection.listener;

import com.yr.zjdq.projection.entity.IDevice;

/**
 * Receives device additions and removals as IDevice records.
 */
public interface DeviceListChangedListener {
    /**
     * Receives ClingDevice records from BrowseRegistryListener, and only while it is set there.
     */
    void onDeviceRemoved(IDevice device);

    void onDeviceAdded(IDevice device);
}
