/*
 * Binds ProjectionActivity to the local UPnP service. On connect it registers the service with the
 * ServiceTypes singleton, attaches a DeviceRegistryListener and the activity's stateListener, and
 * starts discovery. On disconnect it only clears the service reference.
 */
package com.lorderel.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.app.videos.projection.service.ClingUpnpService;
import com.app.videos.ServiceTypes;
import com.app.videos.DeviceRegistryListener;

/**
 * 投屏Serivce
 */
class ProjectionServiceConnection implements ServiceConnection {
    final ProjectionActivity activity;

    ProjectionServiceConnection(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The cast holds only when the binder is the service's in-process LocalBinder.
        ClingUpnpService upnpService = ((ClingUpnpService.LocalBinder) service).getService();
        ServiceTypes manager = ServiceTypes.getInstance();

        manager.setUpnpService(upnpService);
        manager.addRegistryListener(new DeviceRegistryListener());
        manager.getRegistry().addListener(this.activity.stateListener);

        // 开始
        manager.startDiscovery();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        ServiceTypes manager = ServiceTypes.getInstance();
        manager.setUpnpService(null);
    }
}
