/*
 * Static helpers that go through the ClingManager singleton to look up services and the control
 * point; findService2 works on the currently selected device, while findService3 works on a device
 * the caller passes.
 */
package com.yr.zjdq.projection.util;

import android.support.annotation.Nullable;

import com.yr.zjdq.projection.entity.IDevice;
import com.yr.zjdq.projection.service.manager.ClingManager;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;

public class ClingUtils {

    @Nullable
    public static Service findService2(ServiceType type) {
        IDevice<Device> device = ClingManager.getInstance()
                .getSelectedDevice();
        // When nothing is selected the method returns null instead of throwing, which matches its
        // @Nullable contract.
        if (Utils.isNull(device)) {
            return null;
        }
        return device.getDevice()
                .findService(type);
    }

    @Nullable
    public static Service findService3(Device device) {
        // Unlike findService2 there is no null check here, so the caller must pass a non-null
        // device.
        return device.findService(ClingManager.AV_TRANSPORT_SERVICE);
    }

    @Nullable
    public static ControlPoint getControlPoint() {
        return ClingManager.getInstance()
                .getControlPoint();
    }

}
