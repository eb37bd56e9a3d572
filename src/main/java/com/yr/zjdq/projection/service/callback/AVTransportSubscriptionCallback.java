/*
 * Turns the renderer's evented LastChange value into a broadcast of the transport state; the rest
 * of the subscription lifecycle comes from BaseSubscriptionCallback.
 */
package com.yr.zjdq.projection.service.callback;

import android.content.Context;
import android.content.Intent;

import com.js.movie.u1d4eu2c8;
import com.yr.zjdq.projection.util.Utils;

import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.state.StateVariableValue;
import org.fourthline.cling.support.avtransport.lastchange.AVTransportLastChangeParser;
import org.fourthline.cling.support.avtransport.lastchange.AVTransportVariable;
import org.fourthline.cling.support.lastchange.LastChange;

import java.util.Locale;
import java.util.Map;

/**
 * Broadcasts the renderer's transport state from its LastChange events, as
 * "com.zane.androidupnpdemo.action." + the state in lower case (playing, paused_playback,
 * stopped, transitioning...).
 */
public class AVTransportSubscriptionCallback extends BaseSubscriptionCallback {

    public AVTransportSubscriptionCallback(Service service, Context context) {
        super(service, context);
    }

    @Override
    protected void eventReceived(GENASubscription subscription) {
        Map<String, StateVariableValue> values = subscription.getCurrentValues();
        // context is null once the subscription has ended, so late events are dropped; events
        // without LastChange carry no transport state.
        if (Utils.isNull(context) || Utils.isNull(values) || !values.containsKey("LastChange")) {
            return;
        }
        try {
            // LastChange holds an XML document; the parser reads it, and the state is taken from
            // instance 0 only.
            LastChange lastChange = new LastChange(new AVTransportLastChangeParser(), values.get("LastChange").toString());
            AVTransportVariable.TransportState transportState = lastChange.getEventedValue(0, AVTransportVariable.TransportState.class);
            if (Utils.isNotNull(transportState)) {
                // Locale.US keeps the lowercasing stable: PAUSED_PLAYBACK becomes
                // "paused_playback", and PLAYING keeps a dotted i even under a Turkish locale.
                context.sendBroadcast(new Intent("com.zane.androidupnpdemo.action." + transportState.getValue().name().toLowerCase(Locale.US)));
            }
        } catch (Exception e) {
            // Parse or broadcast errors stop here, so one malformed event does not throw out of
            // eventReceived.
            u1d4eu2c8.ʼ(e);
        }
    }
}
