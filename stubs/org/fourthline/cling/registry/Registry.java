// Stand-in for Cling 2.x org.fourthline.cling.registry.Registry (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.DeviceType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The devices found on the network, and the listeners told when one comes or goes.
 */
public class Registry {

    private final List<DefaultRegistryListener> mListeners = new CopyOnWriteArrayList<>();
    private final List<RemoteDevice> mRemoteDevices = new CopyOnWriteArrayList<>();

    public void addListener(DefaultRegistryListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * The devices found of that type.
     */
    public Collection<Device> getDevices(DeviceType deviceType) {
        Collection<Device> devices = new ArrayList<>();
        for (RemoteDevice device : mRemoteDevices) {
            if (device.getType().equals(deviceType)) {
                devices.add(device);
            }
        }
        return devices;
    }

    /**
     * A device answered a search; a device already known is not announced again.
     */
    public void addDevice(RemoteDevice device) {
        if (mRemoteDevices.contains(device)) {
            return;
        }
        // Listeners are called on the caller's thread here; Cling hands each call to its registry
        // listener executor.
        for (DefaultRegistryListener listener : mListeners) {
            listener.remoteDeviceDiscoveryStarted(this, device);
        }
        mRemoteDevices.add(device);
        for (DefaultRegistryListener listener : mListeners) {
            listener.remoteDeviceAdded(this, device);
        }
    }

    public void shutdown() {
        for (RemoteDevice device : mRemoteDevices) {
            mRemoteDevices.remove(device);
            for (DefaultRegistryListener listener : mListeners) {
                listener.remoteDeviceRemoved(this, device);
            }
        }
        mListeners.clear();
    }
}
