// Stand-in for Cling 2.x org.fourthline.cling.model.meta.LocalDevice
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

/**
 * A device this stack offers.
 */
public class LocalDevice extends Device {

    public LocalDevice(DeviceType type, DeviceDetails details, Service... services) {
        super(type, details, services);
    }
}
