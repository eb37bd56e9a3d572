package com.yr.zjdq.projection.service.callback;

import android.content.Context;

import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.meta.Service;

/**
 * Subscription to the renderer's RenderingControl; nothing in the app reads its volume events.
 */
public class RenderingControlSubscriptionCallback extends BaseSubscriptionCallback {

    public RenderingControlSubscriptionCallback(Service service, Context context) {
        super(service, context);
    }

    /**
     * Volume events are received and dropped.
     */
    @Override
    protected void eventReceived(GENASubscription subscription) {
    }
}
