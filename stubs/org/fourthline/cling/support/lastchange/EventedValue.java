// Stand-in for Cling 2.x org.fourthline.cling.support.lastchange.EventedValue
// (org.fourthline.cling-support: not served by any registry).
package org.fourthline.cling.support.lastchange;

/**
 * The value of one state variable in a LastChange event.
 */
public abstract class EventedValue<V> {

    protected final V value;

    public EventedValue(V value) {
        this.value = value;
    }

    public V getValue() {
        return value;
    }
}
