/*
 * Keeps one selected device and uses it to open event subscriptions through a single
 * SubscriptionControl owned by this manager. The register methods read the selection when they are
 * called, so a device must be selected first or the call does nothing.
 */
package com.yr.zjdq.projection.service.manager;

import android.content.Context;

import com.yr.zjdq.projection.control.ISubscriptionControl;
import com.yr.zjdq.projection.control.SubscriptionControl;
import com.yr.zjdq.projection.entity.IDevice;
import com.yr.zjdq.projection.util.Utils;

import org.fourthline.cling.model.meta.Device;

/**
 * The selected device and its AVTransport and RenderingControl event subscriptions.
 */
public class DeviceManager implements IDeviceManager {

    private IDevice mSelectedDevice;
    private final ISubscriptionControl<Device> mSubscriptionControl = new SubscriptionControl();

    @Override
    public void setSelectedDevice(IDevice device) {
        mSelectedDevice = device;
    }

    @Override
    public IDevice getSelectedDevice() {
        return mSelectedDevice;
    }

    @Override
    public void cleanSelectedDevice() {
        mSelectedDevice = null;
    }

    @Override
    public void registerAVTransport(Context context) {
        // With no device selected this returns silently, and nothing is queued for a later
        // selection.
        if (Utils.isNotNull(mSelectedDevice)) {
            mSubscriptionControl.connectTransport(mSelectedDevice, context);
        }
    }

    @Override
    public void registerRenderingControl(Context context) {
        if (Utils.isNotNull(mSelectedDevice)) {
            mSubscriptionControl.connectRender(mSelectedDevice, context);
        }
    }

    @Override
    public void destroy() {
        // Clearing the selection leaves subscriptions open; this is the only method here that
        // disconnects them, and it does so whether or not a device is selected.
        mSubscriptionControl.disconnect();
    }
}
