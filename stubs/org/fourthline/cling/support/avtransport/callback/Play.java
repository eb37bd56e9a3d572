// Stand-in for Cling 2.x org.fourthline.cling.support.avtransport.callback.Play
// (org.fourthline.cling-support: not served by any registry).
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/**
 * Starts or resumes playing the media set.
 */
public abstract class Play extends ActionCallback {

    public Play(Service service) {
        // Cling also sends InstanceID 0, Speed 1.
        super(new ActionInvocation(service, "Play"));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
