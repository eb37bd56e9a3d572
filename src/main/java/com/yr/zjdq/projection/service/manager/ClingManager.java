/*
 * Shared by the casting screens through getInstance. Most calls need setUpnpService and
 * setDeviceManager first. Without a service, searches do nothing and getControlPoint returns null,
 * and without a manager getSelectedDevice returns null. getRegistry, setSelectedDevice and the
 * register methods use the fields directly.
 */
package com.yr.zjdq.projection.service.manager;

import android.content.Context;

import com.yr.zjdq.projection.entity.ClingDevice;
import com.yr.zjdq.projection.entity.IDevice;
import com.yr.zjdq.projection.service.ClingUpnpService;
import com.yr.zjdq.projection.util.Utils;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.Registry;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds the bound UPnP service and the device manager: searches the renderers (DMR) and passes
 * the selected device and its subscriptions to the device manager.
 */
public class ClingManager implements IClingManager {

    /**
     * Standard UDA types: ClingPlayControl and SubscriptionControl look services up by them, and
     * the registry listener and getDmrDevices filter devices by DMR_DEVICE_TYPE.
     */
    public static final ServiceType AV_TRANSPORT_SERVICE = new UDAServiceType("AVTransport");
    public static final ServiceType RENDERING_CONTROL_SERVICE = new UDAServiceType("RenderingControl");
    public static final DeviceType DMR_DEVICE_TYPE = new UDADeviceType("MediaRenderer");

    private static ClingManager sInstance;

    private ClingUpnpService mUpnpService;
    private IDeviceManager mDeviceManager;

    private ClingManager() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ClingManager getInstance() {
        if (sInstance == null) {
            sInstance = new ClingManager();
        }
        return sInstance;
    }

    @Override
    public void searchDevices() {
        if (Utils.isNotNull(mUpnpService)) {
            // Sends a discovery search; answers reach the registry and its listeners later, not
            // this call.
            mUpnpService.getControlPoint().search();
        }
    }

    public void searchDeviceLeaf() {
        searchDevices();
    }

    /**
     * The renderers in the registry; empty while no service is bound.
     */
    @Override
    public Collection<ClingDevice> getDmrDevices() {
        // A fresh list with fresh ClingDevice wrappers on each call, separate from the records in
        // ClingDeviceList.
        Collection<ClingDevice> clingDevices = new ArrayList<>();
        if (Utils.isNotNull(mUpnpService)) {
            for (Device device : mUpnpService.getRegistry().getDevices(DMR_DEVICE_TYPE)) {
                clingDevices.add(new ClingDevice(device));
            }
        }
        return clingDevices;
    }

    @Override
    public ControlPoint getControlPoint() {
        return Utils.isNull(mUpnpService) ? null : mUpnpService.getControlPoint();
    }

    @Override
    public Registry getRegistry() {
        return mUpnpService.getRegistry();
    }

    @Override
    public IDevice getSelectedDevice() {
        return Utils.isNull(mDeviceManager) ? null : mDeviceManager.getSelectedDevice();
    }

    @Override
    public void setSelectedDevice(IDevice device) {
        mDeviceManager.setSelectedDevice(device);
    }

    @Override
    public void setDeviceManager(IDeviceManager deviceManager) {
        mDeviceManager = deviceManager;
    }

    @Override
    public void setUpnpService(ClingUpnpService upnpService) {
        // Passing null after unbinding makes searches no-ops and makes getControlPoint return null
        // again.
        mUpnpService = upnpService;
    }

    public void registerAVTransport(Context context) {
        // Delegates to the device manager, which setDeviceManager must have set before.
        mDeviceManager.registerAVTransport(context);
    }

    public void registerRenderingControl(Context context) {
        mDeviceManager.registerRenderingControl(context);
    }
}
