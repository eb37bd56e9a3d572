/*
 * Base for the renderer subscriptions. It fixes the requested subscription duration and holds the
 * Context that subclasses use for broadcasts until the subscription ends. Failure, missed events
 * and establishment are ignored.
 */
package com.yr.zjdq.projection.service.callback;

import android.content.Context;

import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

public abstract class BaseSubscriptionCallback extends SubscriptionCallback {

    /**
     * Requested subscription duration in seconds; 10800 is three hours.
     */
    private static final int TIMEOUT_SECONDS = 10800;

    protected Context context;

    protected BaseSubscriptionCallback(Service service, Context context) {
        super(service, TIMEOUT_SECONDS);
        this.context = context;
    }

    @Override
    protected void ended(GENASubscription genaSubscription, CancelReason cancelReason, UpnpResponse upnpResponse) {
        // Dropping the Context both releases it and signals subclasses to ignore later events.
        context = null;
    }

    @Override
    protected void failed(GENASubscription genaSubscription, UpnpResponse upnpResponse, Exception e, String s) {

    }

    @Override
    protected void eventsMissed(GENASubscription genaSubscription, int i) {

    }

    @Override
    protected void established(GENASubscription genaSubscription) {

    }

}
