// Stand-in for Cling 2.x org.fourthline.cling.controlpoint.SubscriptionCallback
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.state.StateVariableValue;

import java.util.Collections;

/**
 * A subscription to the events of a service, started with ControlPoint.execute and stopped with end(). Once
 * established, the service sends its whole state as a first event, then each change; the events come on the UPnP
 * stack's thread.
 */
public abstract class SubscriptionCallback implements Runnable {

    protected final Service service;
    ControlPoint mControlPoint;
    private GENASubscription mSubscription;

    protected SubscriptionCallback(Service service) {
        this.service = service;
    }

    /**
     * The duration asked for does not matter here: the stand-in renderer keeps a subscription until it is ended.
     */
    protected SubscriptionCallback(Service service, int requestedDurationSeconds) {
        this(service);
    }

    public Service getService() {
        return service;
    }

    @Override
    public synchronized void run() {
        if (service == null || !(service.getDevice() instanceof StandInRenderer)) {
            failed(null, null, null, "Subscription failed: no device offers the service");
            return;
        }
        StandInRenderer renderer = (StandInRenderer) service.getDevice();
        mSubscription = new GENASubscription(Collections.emptyMap());
        renderer.subscribe(this);
        established(mSubscription);
        event(renderer.lastChange(service));
    }

    // a LastChange event of the service, delivered unless the subscription has ended by then
    void event(String lastChange) {
        mControlPoint.mExecutor.execute(() -> {
            synchronized (this) {
                if (mSubscription != null) {
                    eventReceived(new GENASubscription(Collections.singletonMap("LastChange", new StateVariableValue(lastChange))));
                }
            }
        });
    }

    public synchronized void end() {
        end(null, new UpnpResponse(200, "OK"));
    }

    synchronized void end(CancelReason reason, UpnpResponse response) {
        if (mSubscription == null) {
            return;
        }
        ((StandInRenderer) service.getDevice()).unsubscribe(this);
        GENASubscription subscription = mSubscription;
        mSubscription = null;
        ended(subscription, reason, response);
    }

    protected abstract void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg);

    protected abstract void established(GENASubscription subscription);

    protected abstract void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus);

    protected abstract void eventReceived(GENASubscription subscription);

    /**
     * Never called here; Cling calls it when event sequence numbers skip.
     */
    protected abstract void eventsMissed(GENASubscription subscription, int numberOfMissedEvents);
}
