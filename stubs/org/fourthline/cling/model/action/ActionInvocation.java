// Stand-in for Cling 2.x org.fourthline.cling.model.action.ActionInvocation
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Service;

import java.util.HashMap;
import java.util.Map;

/**
 * One call of an action of a service, with its input arguments.
 */
public class ActionInvocation {

    private final Service mService;
    private final String mActionName;
    private final Map<String, Object> mInput = new HashMap<>();

    public ActionInvocation(Service service, String actionName) {
        mService = service;
        mActionName = actionName;
    }

    public Service getService() {
        return mService;
    }

    public String getActionName() {
        return mActionName;
    }

    /**
     * Any name is accepted here; Cling rejects arguments the action lacks.
     */
    public void setInput(String argumentName, Object value) {
        mInput.put(argumentName, value);
    }

    public Object getInput(String argumentName) {
        return mInput.get(argumentName);
    }

    @Override
    public String toString() {
        return "(ActionInvocation) " + mActionName;
    }
}
