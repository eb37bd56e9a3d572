/*
 * Wraps one Cling Device as an IDevice; the device is fixed at construction and returned
 * unchanged.
 */
package com.yr.zjdq.projection.entity;

import org.fourthline.cling.model.meta.Device;

/**
 * A renderer found by Cling.
 */
public class ClingDevice implements IDevice<Device> {

    private final Device mDevice;

    public ClingDevice(Device device) {
        mDevice = device;
    }

    @Override
    public Device getDevice() {
        return mDevice;
    }
}
