package com.app.videos;

import com.app.videos.projection.entity.DeviceRecord;
import com.app.videos.projection.entity.DeviceRegistry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

/**
 * Copies Cling registry events for remote devices into DeviceRegistry and the DeviceListener.
 * Local devices and discovery start are ignored.
 */
public class DeviceRegistryListener2 extends DefaultRegistryListener {

    private DeviceListener listener;

    @Override
    public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice remoteDevice) {
    }

    @Override
    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice remoteDevice, Exception
            ex) {
        // A device whose discovery failed is handled as a removal. The null check in
        // onDeviceRemoved makes this a no-op when it has no record.
        onDeviceRemoved(remoteDevice);
    }

    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice remoteDevice) {
        onDeviceAdded(remoteDevice);
    }

    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice remoteDevice) {
        onDeviceRemoved(remoteDevice);
    }

    @Override
    public void localDeviceAdded(Registry registry, LocalDevice localDevice) {
    }

    @Override
    public void localDeviceRemoved(Registry registry, LocalDevice localDevice) {
    }

    private void onDeviceAdded(Device device) {
        // Only devices of ServiceTypes.DEVICE_TYPE are recorded; all others are dropped.
        if (!device.getType().equals(ServiceTypes.DEVICE_TYPE)) {
            return;
        }
        // Without a listener the device is not stored in DeviceRegistry either, so devices seen
        // before setListener are never recorded.
        if (TimeUtils.isNotNull(listener)) {
            DeviceRecord deviceRecord = new DeviceRecord(device);
            DeviceRegistry.getInstance().add(deviceRecord);
            listener.onDeviceAdded(deviceRecord);
        }
    }

    /**
     * Public so callers can remove a device directly. Skipped entirely while no listener is set.
     */
    public void onDeviceRemoved(Device device) {
        if (TimeUtils.isNotNull(listener)) {
            DeviceRecord deviceRecord = DeviceRegistry.getInstance().find(device);
            if (deviceRecord == null) {
                return;
            }
            DeviceRegistry.getInstance().remove(deviceRecord);
            listener.onDeviceRemoved(deviceRecord);
        }
    }

    public void setListener(DeviceListener listener) {
        this.listener = listener;
    }

}
