/*
 * Sends AVTransport actions to the renderer found through ClingUtils and reports each answer to a
 * ControlCallback. Each action looks its service up again, so a change of renderer applies from
 * the next call. playNew chains two actions, SetAVTransportURI then Play. mCurrentState is only
 * changed by playNew and setCurrentState; no action result updates it.
 */
package com.yr.zjdq.projection.control;

import android.text.TextUtils;

import com.yr.zjdq.projection.control.callback.ControlCallback;
import com.yr.zjdq.projection.service.manager.ClingManager;
import com.yr.zjdq.projection.util.ClingUtils;
import com.yr.zjdq.projection.util.Utils;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Pause;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.avtransport.callback.Stop;

/**
 * Plays, pauses and stops media on the selected renderer through its AVTransport service. Without
 * a selected renderer or a control point an action is not sent and its callback is not called.
 */
public class ClingPlayControl {

    /**
     * 1 playing, 2 paused, 3 stopped; set by the screen from the renderer's broadcasts.
     */
    private int mCurrentState = 3;

    /**
     * Sets the media, with a DIDL-Lite item titled title, then plays it.
     */
    public void playNew(String url, String title, final ControlCallback callback) {
        // Reset to stopped before anything else, even when no service is found and nothing is
        // sent.
        mCurrentState = 3;
        Service service = ClingUtils.findService2(ClingManager.AV_TRANSPORT_SERVICE);
        if (Utils.isNull(service)) {
            return;
        }
        // htmlEncode escapes &, <, > and quotes, so a URL like "a?x=1&y=2" is embedded as
        // "a?x=1&amp;y=2" and the XML stays well formed; the url argument passed to
        // SetAVTransportURI itself is not escaped.
        String metadata = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"1\" parentID=\"0\" restricted=\"1\"><dc:title>" + TextUtils.htmlEncode(title) + "</dc:title>"
                + "<upnp:class>object.item.videoItem</upnp:class>"
                + "<res protocolInfo=\"http-get:*:*:*\">" + TextUtils.htmlEncode(url) + "</res></item></DIDL-Lite>";
        execute(new SetAVTransportURI(service, url, metadata) {
            @Override
            public void success(ActionInvocation invocation) {
                // Play starts only after the renderer accepted the URI, and callback then hears
                // Play's result, so success means both steps passed.
                play(callback);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                // A rejected URI ends the chain: Play is not sent and callback gets the
                // SetAVTransportURI invocation.
                callback.fail(() -> invocation);
            }
        });
    }

    public void play(final ControlCallback callback) {
        Service service = ClingUtils.findService2(ClingManager.AV_TRANSPORT_SERVICE);
        if (Utils.isNotNull(service)) {
            execute(new Play(service) {
                @Override
                public void success(ActionInvocation invocation) {
                    // The IResponse handed over is a lambda returning the invocation, so callers
                    // read its output or failure from it.
                    callback.success(() -> invocation);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    callback.fail(() -> invocation);
                }
            });
        }
    }

    public void pause(final ControlCallback callback) {
        Service service = ClingUtils.findService2(ClingManager.AV_TRANSPORT_SERVICE);
        if (Utils.isNotNull(service)) {
            execute(new Pause(service) {
                @Override
                public void success(ActionInvocation invocation) {
                    callback.success(() -> invocation);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    callback.fail(() -> invocation);
                }
            });
        }
    }

    public void stop(final ControlCallback callback) {
        Service service = ClingUtils.findService2(ClingManager.AV_TRANSPORT_SERVICE);
        if (Utils.isNotNull(service)) {
            execute(new Stop(service) {
                @Override
                public void success(ActionInvocation invocation) {
                    callback.success(() -> invocation);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    callback.fail(() -> invocation);
                }
            });
        }
    }

    /**
     * Every action passes through here; the control point runs it and later calls its success or
     * failure.
     */
    private void execute(ActionCallback action) {
        ControlPoint controlPoint = ClingUtils.getControlPoint();
        if (Utils.isNotNull(controlPoint)) {
            controlPoint.execute(action);
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setCurrentState(int currentState) {
        // Stores any value as given, with no range check.
        mCurrentState = currentState;
    }
}
