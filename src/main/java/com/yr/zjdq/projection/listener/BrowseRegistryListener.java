package com.yr.zjdq.projection.listener;

import android.os.Handler;
import android.os.Looper;

import com.yr.zjdq.projection.entity.ClingDevice;
import com.yr.zjdq.projection.entity.ClingDeviceList;
import com.yr.zjdq.projection.service.manager.ClingManager;
import com.yr.zjdq.projection.util.Utils;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

/**
 * Copies Cling registry events for remote devices into ClingDeviceList and the
 * DeviceListChangedListener, and tells the OnDeviceListChangedListener on the main thread.
 * Local devices and discovery start are ignored.
 */
public class BrowseRegistryListener extends DefaultRegistryListener {

    private DeviceListChangedListener listener;
    private OnDeviceListChangedListener mOnDeviceListChangedListener;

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
        // Only devices of ClingManager.DMR_DEVICE_TYPE are recorded; all others are dropped.
        if (!device.getType().equals(ClingManager.DMR_DEVICE_TYPE)) {
            return;
        }
        // Without a listener the device is not stored in ClingDeviceList either, so devices seen
        // before setOnDeviceListChangedListener are never recorded.
        if (Utils.isNotNull(listener)) {
            ClingDevice deviceRecord = new ClingDevice(device);
            ClingDeviceList.getInstance().add(deviceRecord);
            listener.onDeviceAdded(deviceRecord);
        }
        // Posted for every renderer, recorded or not, whenever an OnDeviceListChangedListener is
        // set.
        notifyDeviceListChanged();
    }

    /**
     * Public so callers can remove a device directly. The record is skipped while no
     * DeviceListChangedListener is set.
     */
    public void onDeviceRemoved(Device device) {
        // Posted before the record is removed, but the post runs on a later main-loop pass, after
        // this method returns.
        notifyDeviceListChanged();
        if (Utils.isNotNull(listener)) {
            // Matched with equals on the Cling device, because remove gets a fresh Device
            // reference rather than the stored ClingDevice.
            ClingDevice deviceRecord = ClingDeviceList.getInstance().find(device);
            if (deviceRecord == null) {
                return;
            }
            ClingDeviceList.getInstance().remove(deviceRecord);
            listener.onDeviceRemoved(deviceRecord);
        }
    }

    private void notifyDeviceListChanged() {
        if (Utils.isNotNull(mOnDeviceListChangedListener)) {
            // Its listeners touch views, so it is told on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> mOnDeviceListChangedListener.onDeviceListChanged());
        }
    }

    /**
     * Overloaded by argument type. This one controls whether devices are stored, and a bare null
     * argument needs a cast to pick an overload.
     */
    public void setOnDeviceListChangedListener(DeviceListChangedListener listener) {
        this.listener = listener;
    }

    public void setOnDeviceListChangedListener(OnDeviceListChangedListener listener) {
        mOnDeviceListChangedListener = listener;
    }

    /**
     * Told, without details, that the renderers found have changed.
     */
    public interface OnDeviceListChangedListener {
        void onDeviceListChanged();
    }

}
