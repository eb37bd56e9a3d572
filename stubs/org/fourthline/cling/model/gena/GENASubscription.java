// Stand-in for Cling 2.x org.fourthline.cling.model.gena.GENASubscription
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.model.gena;

import org.fourthline.cling.model.state.StateVariableValue;

import java.util.Map;

/**
 * A subscription to the events of a service, with the state variables of the event being delivered (by name).
 */
public class GENASubscription {

    private final Map<String, StateVariableValue> mCurrentValues;

    public GENASubscription(Map<String, StateVariableValue> currentValues) {
        mCurrentValues = currentValues;
    }

    public Map<String, StateVariableValue> getCurrentValues() {
        return mCurrentValues;
    }
}
