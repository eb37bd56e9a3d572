// Stand-in for Cling 2.x org.fourthline.cling.model.types.UDADeviceType
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.model.types;

/**
 * A device type of the UPnP forum (namespace schemas-upnp-org), version 1.
 */
public class UDADeviceType extends DeviceType {

    public UDADeviceType(String type) {
        super("schemas-upnp-org", type, 1);
    }
}
