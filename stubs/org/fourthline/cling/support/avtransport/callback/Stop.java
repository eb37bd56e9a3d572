// Stand-in for Cling 2.x org.fourthline.cling.support.avtransport.callback.Stop
// (org.fourthline.cling-support: not served by any registry).
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/**
 * Stops playing, back to the start of the media.
 */
public abstract class Stop extends ActionCallback {

    public Stop(Service service) {
        // Cling also sends InstanceID 0.
        super(new ActionInvocation(service, "Stop"));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
