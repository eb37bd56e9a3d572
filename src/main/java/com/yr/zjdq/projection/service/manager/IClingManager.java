/*
 * Extends the DLNA manager contract with access to the Cling registry and with setters that supply
 * the device manager and UPnP service.
 */
package com.yr.zjdq.projection.service.manager;

import com.yr.zjdq.projection.service.ClingUpnpService;

import org.fourthline.cling.registry.Registry;

public interface IClingManager extends IDLNAManager {
    Registry getRegistry();

    void setDeviceManager(IDeviceManager deviceManager);
    
    void setUpnpService(ClingUpnpService upnpService);
}
