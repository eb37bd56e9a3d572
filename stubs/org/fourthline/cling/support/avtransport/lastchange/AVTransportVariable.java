// Stand-in for Cling 2.x org.fourthline.cling.support.avtransport.lastchange.AVTransportVariable
// (org.fourthline.cling-support: not served by any registry).
package org.fourthline.cling.support.avtransport.lastchange;

import org.fourthline.cling.support.lastchange.EventedValue;

/**
 * The evented state variables of AVTransport.
 */
public class AVTransportVariable {

    public static class TransportState extends EventedValue<org.fourthline.cling.support.model.TransportState> {
        public TransportState(org.fourthline.cling.support.model.TransportState value) {
            super(value);
        }
    }
}
