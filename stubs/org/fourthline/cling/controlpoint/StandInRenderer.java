// Stand-in for a DLNA media renderer on the network (a TV found by Cling 2.x's control point; org.fourthline.cling:
// not served by any registry). It answers the AVTransport actions as a renderer does.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.model.TransportState;

import java.util.ArrayList;
import java.util.List;

/**
 * The one media renderer of the network, with an AVTransport and a RenderingControl service. It keeps its transport
 * state and the media URI, and sends a LastChange event to the subscribers of AVTransport whenever the transport
 * state changes.
 * Its volume is the one set on the device itself (50, not muted); RenderingControl offers no action here.
 */
class StandInRenderer extends RemoteDevice {

    private static final String TRANSITION_NOT_AVAILABLE = "Transition not available (701)";

    private static StandInRenderer sInstance;

    private final Service mAVTransport;
    private final List<SubscriptionCallback> mSubscriptions = new ArrayList<>();
    private TransportState mState = TransportState.NO_MEDIA_PRESENT;
    private String mUri;

    private StandInRenderer(Service avTransport, Service renderingControl) {
        super(new UDADeviceType("MediaRenderer"), new DeviceDetails("客厅的电视"), avTransport, renderingControl);
        mAVTransport = avTransport;
    }

    static synchronized StandInRenderer get() {
        if (sInstance == null) {
            sInstance = new StandInRenderer(new Service(new UDAServiceType("AVTransport")),
                    new Service(new UDAServiceType("RenderingControl")));
        }
        return sInstance;
    }

    /**
     * Carries out the action; returns null, or the UPnP error the renderer answers with.
     */
    synchronized String invoke(ActionInvocation invocation) {
        if (invocation.getService() != mAVTransport) {
            return "Invalid Action (401)";
        }
        switch (invocation.getActionName()) {
            case "SetAVTransportURI":
                mUri = (String) invocation.getInput("CurrentURI");
                setState(TransportState.STOPPED);
                return null;
            case "Play":
                if (mUri == null) {
                    return TRANSITION_NOT_AVAILABLE;
                }
                if (mState != TransportState.PLAYING) {
                    setState(TransportState.TRANSITIONING);
                    setState(TransportState.PLAYING);
                }
                return null;
            case "Pause":
                if (mState != TransportState.PLAYING) {
                    return TRANSITION_NOT_AVAILABLE;
                }
                setState(TransportState.PAUSED_PLAYBACK);
                return null;
            case "Stop":
                // accepted in every state, as renderers commonly do
                setState(mUri == null ? TransportState.NO_MEDIA_PRESENT : TransportState.STOPPED);
                return null;
        }
        return "Invalid Action (401)";
    }

    private void setState(TransportState state) {
        mState = state;
        String lastChange = lastChange(mAVTransport);
        for (SubscriptionCallback subscription : mSubscriptions) {
            if (subscription.getService() == mAVTransport) {
                subscription.event(lastChange);
            }
        }
    }

    /**
     * The LastChange event of the service with its current state.
     */
    synchronized String lastChange(Service service) {
        if (service == mAVTransport) {
            return "<Event xmlns=\"urn:schemas-upnp-org:metadata-1-0/AVT/\"><InstanceID val=\"0\"><TransportState val=\""
                    + mState + "\"/></InstanceID></Event>";
        }
        return "<Event xmlns=\"urn:schemas-upnp-org:metadata-1-0/RCS/\"><InstanceID val=\"0\"><Volume channel=\"Master\" val=\"50\"/>"
                + "<Mute channel=\"Master\" val=\"0\"/></InstanceID></Event>";
    }

    synchronized void subscribe(SubscriptionCallback subscription) {
        mSubscriptions.add(subscription);
    }

    synchronized void unsubscribe(SubscriptionCallback subscription) {
        mSubscriptions.remove(subscription);
    }

    /**
     * The control point goes away: its subscriptions end.
     */
    void endSubscriptions(ControlPoint controlPoint) {
        List<SubscriptionCallback> subscriptions;
        synchronized (this) {
            subscriptions = new ArrayList<>(mSubscriptions);
        }
        for (SubscriptionCallback subscription : subscriptions) {
            if (subscription.mControlPoint == controlPoint) {
                subscription.end(CancelReason.DEVICE_WAS_REMOVED, null);
            }
        }
    }
}
