// Stand-in for Cling 2.x org.fourthline.cling.support.lastchange.LastChangeParser
// (org.fourthline.cling-support: not served by any registry).
package org.fourthline.cling.support.lastchange;

import java.util.Map;

/**
 * Reads the state variables of one service's LastChange events.
 */
public abstract class LastChangeParser {

    /**
     * The value of the variable with these attributes ("val", and "channel" for a channel's variable), or null for a
     * variable the service does not event.
     */
    protected abstract EventedValue<?> createValue(String name, Map<String, String> attributes);
}
