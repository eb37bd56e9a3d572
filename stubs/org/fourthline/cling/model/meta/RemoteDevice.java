// Stand-in for Cling 2.x org.fourthline.cling.model.meta.RemoteDevice
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

/**
 * A device found on the network.
 */
public class RemoteDevice extends Device {

    public RemoteDevice(DeviceType type, DeviceDetails details, Service... services) {
        super(type, details, services);
    }
}
