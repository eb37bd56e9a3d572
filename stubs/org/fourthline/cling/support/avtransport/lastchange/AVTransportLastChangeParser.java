// Stand-in for Cling 2.x org.fourthline.cling.support.avtransport.lastchange.AVTransportLastChangeParser
// (org.fourthline.cling-support: not served by any registry).
package org.fourthline.cling.support.avtransport.lastchange;

import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.lastchange.LastChangeParser;
import org.fourthline.cling.support.model.TransportState;

import java.util.Map;

/**
 * Reads AVTransport's LastChange events.
 */
public class AVTransportLastChangeParser extends LastChangeParser {

    // only the transport state is read
    @Override
    protected EventedValue<?> createValue(String name, Map<String, String> attributes) {
        if ("TransportState".equals(name)) {
            return new AVTransportVariable.TransportState(TransportState.valueOf(attributes.get("val")));
        }
        return null;
    }
}
