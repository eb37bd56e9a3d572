// Stand-in for Cling 2.x org.fourthline.cling.support.avtransport.callback.Pause
// (org.fourthline.cling-support: not served by any registry).
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/**
 * Pauses playing.
 */
public abstract class Pause extends ActionCallback {

    public Pause(Service service) {
        // Cling also sends InstanceID 0.
        super(new ActionInvocation(service, "Pause"));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
