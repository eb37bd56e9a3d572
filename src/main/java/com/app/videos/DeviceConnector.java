package com.app.videos;

import android.content.Context;
import android.support.annotation.NonNull;

import com.app.videos.projection.entity.ProjectionDevice;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;

/**
 * Holds at most one transport action and one render action. Each connect ends the previous action
 * before starting a new one.
 */
public class DeviceConnector implements ConnectionListener<Device> {

    private TransportAction transportAction;
    private RenderAction renderAction;

    @Override
    public void connectTransport(@NonNull ProjectionDevice<Device> device, @NonNull Context context) {
        // The old action is ended before the control point is checked, so it ends even when no new
        // one starts.
        if (TimeUtils.isNotNull(transportAction)) {
            transportAction.end();
        }
        ControlPoint controlPoint = ServiceLookup.getControlPoint();
        if (TimeUtils.isNull(controlPoint)) {
            return;
        }
        transportAction = new TransportAction(device.getDevice().findService(ServiceTypes.TRANSPORT_SERVICE), context);
        controlPoint.execute(transportAction);
    }

    @Override
    public void connectRender(@NonNull ProjectionDevice<Device> device, @NonNull Context context) {
        if (TimeUtils.isNotNull(renderAction)) {
            renderAction.end();
        }
        ControlPoint controlPoint = ServiceLookup.getControlPoint();
        if (TimeUtils.isNull(controlPoint)) {
            return;
        }
        // Same sequence as connectTransport, using the render service.
        renderAction = new RenderAction(device.getDevice().findService(ServiceTypes.RENDER_SERVICE), context);
        controlPoint.execute(renderAction);
    }

    @Override
    public void disconnect() {
        if (TimeUtils.isNotNull(transportAction)) {
            transportAction.end();
        }
        if (TimeUtils.isNotNull(renderAction)) {
            renderAction.end();
        }
    }

}
