// Stand-in for Cling 2.x org.fourthline.cling.model.meta.Device (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;

/**
 * A UPnP device: its type, its details and the services it offers.
 */
public abstract class Device {

    private final DeviceType mType;
    private final DeviceDetails mDetails;
    private final Service[] mServices;

    protected Device(DeviceType type, DeviceDetails details, Service... services) {
        mType = type;
        mDetails = details;
        mServices = services;
        for (Service service : services) {
            service.setDevice(this);
        }
    }

    public DeviceType getType() {
        return mType;
    }

    public DeviceDetails getDetails() {
        return mDetails;
    }

    /**
     * The service of that type, or null.
     */
    public Service findService(ServiceType serviceType) {
        for (Service service : mServices) {
            if (service.getServiceType().equals(serviceType)) {
                return service;
            }
        }
        return null;
    }
}
