// Stand-in for Cling 2.x org.fourthline.cling.model.state.StateVariableValue
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.model.state;

/**
 * The value of an evented state variable; toString gives it as text.
 */
public class StateVariableValue {

    private final Object mValue;

    public StateVariableValue(Object value) {
        mValue = value;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }
}
