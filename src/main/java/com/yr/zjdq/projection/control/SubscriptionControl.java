/*
 * Keeps one GENA subscription to a device's transport and one to its rendering control, and
 * replaces each when a device is connected again. Each connect ends the old subscription first,
 * then starts a new one through the control point; disconnect ends both.
 */
package com.yr.zjdq.projection.control;

import android.content.Context;
import android.support.annotation.NonNull;

import com.yr.zjdq.projection.entity.IDevice;
import com.yr.zjdq.projection.service.callback.AVTransportSubscriptionCallback;
import com.yr.zjdq.projection.service.callback.RenderingControlSubscriptionCallback;
import com.yr.zjdq.projection.service.manager.ClingManager;
import com.yr.zjdq.projection.util.ClingUtils;
import com.yr.zjdq.projection.util.Utils;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;

public class SubscriptionControl implements ISubscriptionControl<Device> {

    /**
     * The latest subscriptions; they stay referenced after end(), so a later connect or disconnect
     * ends them again.
     */
    private AVTransportSubscriptionCallback transportAction;
    private RenderingControlSubscriptionCallback renderAction;

    @Override
    public void connectTransport(@NonNull IDevice<Device> device, @NonNull Context context) {
        if (Utils.isNotNull(transportAction)) {
            // Ended even when no control point is found below, so a failed connect still drops the
            // old subscription.
            transportAction.end();
        }
        ControlPoint controlPoint = ClingUtils.getControlPoint();
        if (Utils.isNull(controlPoint)) {
            return;
        }
        transportAction = new AVTransportSubscriptionCallback(ClingUtils.findService3(device.getDevice()), context);
        controlPoint.execute(transportAction);
    }

    @Override
    public void connectRender(@NonNull IDevice<Device> device, @NonNull Context context) {
        if (Utils.isNotNull(renderAction)) {
            renderAction.end();
        }
        ControlPoint controlPoint = ClingUtils.getControlPoint();
        if (Utils.isNull(controlPoint)) {
            return;
        }
        // The service is looked up by type on the device itself; a device without RenderingControl
        // yields a null service.
        renderAction = new RenderingControlSubscriptionCallback(device.getDevice().findService(ClingManager.RENDERING_CONTROL_SERVICE), context);
        controlPoint.execute(renderAction);
    }

    @Override
    public void disconnect() {
        if (Utils.isNotNull(transportAction)) {
            transportAction.end();
        }
        if (Utils.isNotNull(renderAction)) {
            renderAction.end();
        }
    }

}
