// Stand-in for Cling 2.x org.fourthline.cling.model.types.UDAServiceType
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.model.types;

/**
 * A service type of the UPnP forum (namespace schemas-upnp-org), version 1.
 */
public class UDAServiceType extends ServiceType {

    public UDAServiceType(String type) {
        super("schemas-upnp-org", type, 1);
    }
}
