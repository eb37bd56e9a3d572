/*
 * Contract for keeping the selected projection device, registering AV transport and rendering
 * control with a Context, and tearing everything down.
 */
package com.yr.zjdq.projection.service.manager;

import android.content.Context;

import com.yr.zjdq.projection.entity.IDevice;

public interface IDeviceManager {
    void setSelectedDevice(IDevice device);

    IDevice getSelectedDevice();

    void cleanSelectedDevice();


    void registerAVTransport(Context context);

    void registerRenderingControl(Context context);


    void destroy();
}
