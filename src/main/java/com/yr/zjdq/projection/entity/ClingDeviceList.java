/*
 * One lazily created, shared list of ClingDevice records; additions and removals go to whatever
 * collection setClingDeviceList last installed.
 */
package com.yr.zjdq.projection.entity;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The renderers known to the app, shared by the screens that cast.
 */
public class ClingDeviceList {

    private static ClingDeviceList sInstance;

    private Collection<ClingDevice> mClingDeviceList = new ArrayList<>();

    public static synchronized ClingDeviceList getInstance() {
        if (sInstance == null) {
            sInstance = new ClingDeviceList();
        }
        return sInstance;
    }

    public void setClingDeviceList(Collection<ClingDevice> clingDeviceList) {
        // Stores the caller's collection itself, so later add and remove calls change that
        // collection.
        mClingDeviceList = clingDeviceList;
    }

    public void add(ClingDevice device) {
        mClingDeviceList.add(device);
    }

    public void remove(ClingDevice device) {
        mClingDeviceList.remove(device);
    }

    /**
     * The record of that Cling device, or null.
     */
    public ClingDevice find(Device device) {
        for (ClingDevice clingDevice : mClingDeviceList) {
            // Compares on the Cling device, so the first record wrapping an equal device wins; a
            // null argument throws.
            if (device.equals(clingDevice.getDevice())) {
                return clingDevice;
            }
        }
        return null;
    }
}
