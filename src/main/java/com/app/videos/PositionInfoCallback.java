/*
 * Adapts a Cling GetPositionInfo action to an ExtendedStateListener and wraps each outcome in an
 * ActionResult. Failure goes to onStopped, received position data to onUpdated, and success to
 * onStarted after the base class has handled it. When the listener is null, all three outcomes are
 * dropped without effect.
 */
package com.app.videos;

import com.app.videos.projection.entity.ActionResult;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.model.PositionInfo;

class PositionInfoCallback extends GetPositionInfo {

    final ProjectionHost host;
    final ExtendedStateListener listener;

    PositionInfoCallback(ProjectionHost host, Service service, ExtendedStateListener listener) {
        super(service);
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void failure(ActionInvocation actionInvocation, UpnpResponse upnpResponse, String s) {
        if (TimeUtils.isNotNull(listener)) {
            // The failed invocation, the response and the message all travel to the listener
            // together in one ActionResult.
            listener.onStopped(new ActionResult(actionInvocation, upnpResponse, s));
        }

    }

    @Override
    public void received(ActionInvocation actionInvocation, PositionInfo positionInfo) {
        if (TimeUtils.isNotNull(listener)) {
            listener.onUpdated(new ActionResult(actionInvocation, positionInfo));
        }
    }

    @Override
    public void success(ActionInvocation invocation) {
        // super.success parses the response and calls received, so onUpdated reaches the listener
        // before onStarted.
        super.success(invocation);
        if (TimeUtils.isNotNull(listener)) {
            listener.onStarted(new ActionResult(invocation));
        }
    }

}
