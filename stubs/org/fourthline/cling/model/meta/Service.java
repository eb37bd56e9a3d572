// Stand-in for Cling 2.x org.fourthline.cling.model.meta.Service (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

/**
 * A service of a device, whose actions a control point invokes.
 */
public class Service {

    private final ServiceType mServiceType;
    private Device mDevice;

    public Service(ServiceType serviceType) {
        mServiceType = serviceType;
    }

    public ServiceType getServiceType() {
        return mServiceType;
    }

    public Device getDevice() {
        return mDevice;
    }

    void setDevice(Device device) {
        mDevice = device;
    }
}
