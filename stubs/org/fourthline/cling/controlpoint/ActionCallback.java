// Stand-in for Cling 2.x org.fourthline.cling.controlpoint.ActionCallback
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

/**
 * An action to invoke with ControlPoint.execute; told of its success or failure on the UPnP stack's thread.
 */
public abstract class ActionCallback implements Runnable {

    protected final ActionInvocation actionInvocation;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);

    @Override
    public void run() {
        Service service = actionInvocation.getService();
        if (service == null || !(service.getDevice() instanceof StandInRenderer)) {
            failure(actionInvocation, null, "Error: no device offers the service of " + actionInvocation);
            return;
        }
        String error = ((StandInRenderer) service.getDevice()).invoke(actionInvocation);
        if (error == null) {
            success(actionInvocation);
        } else {
            UpnpResponse response = new UpnpResponse(500, "Internal Server Error");
            failure(actionInvocation, response, "Error: " + error + " (HTTP response was: " + response.getResponseDetails() + ")");
        }
    }
}
