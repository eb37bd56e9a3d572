package com.yr.zjdq.projection.service.manager;

import com.yr.zjdq.projection.entity.IDevice;

import org.fourthline.cling.controlpoint.ControlPoint;

import java.util.Collection;

/**
 * The renderers found, with a selected device and the control point.
 */
public interface IDLNAManager {

    void searchDevices();

    void setSelectedDevice(IDevice device);

    /**
     * The wildcard type lets callers read elements as IDevice but not add to the collection.
     */
    Collection<? extends IDevice> getDmrDevices();

    ControlPoint getControlPoint();

    IDevice getSelectedDevice();

}
