package com.app.videos;

import android.support.annotation.Nullable;

import com.app.videos.projection.entity.ProjectionDevice;
import com.app.videos.projection.entity.ProjectionSession;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;

public class ServiceLookup {

    /**
     * Looks the type up on the current device; returns null when there is no current device.
     */
    @Nullable
    public static Service findService2(ServiceType type) {
        ProjectionDevice<Device> device = ServiceTypes.getInstance()
                .getCurrentDevice();
        if (TimeUtils.isNull(device)) {
            return null;
        }
        return device.getDevice()
                .findService(type);
    }

    /**
     * device must be non-null. Returns null when the device has no transport service.
     */
    @Nullable
    public static Service findService3(Device device) {
        return device.findService(ServiceTypes.TRANSPORT_SERVICE);
    }

    @Nullable
    public static ControlPoint getControlPoint() {
        ProjectionSession session = ServiceTypes.getInstance()
                .getSession();
        if (TimeUtils.isNull(session)) {
            return null;
        }
        // The session holds the control point untyped, so it is cast here.
        return (ControlPoint) session.getControlPoint();
    }

}
