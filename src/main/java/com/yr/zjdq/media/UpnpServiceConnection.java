/*
 * Binds the UPnP casting service into the shared ClingManager. On connect it installs the service
 * and a new DeviceManager, registers the view's browse listener and starts a device search; on
 * disconnect it clears the service.
 */
package com.yr.zjdq.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.yr.zjdq.projection.service.ClingUpnpService;
import com.yr.zjdq.projection.service.manager.ClingManager;
import com.yr.zjdq.projection.service.manager.DeviceManager;

class UpnpServiceConnection implements ServiceConnection {

    final QyVideoView videoView;

    UpnpServiceConnection(QyVideoView qyVideoView) {
        videoView = qyVideoView;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder must be the service's LocalBinder, and any other binder throws.
        ClingUpnpService localBinder = ((ClingUpnpService.LocalBinder) service).getService();
        ClingManager clingUpnpServiceManager = ClingManager.getInstance();
        clingUpnpServiceManager.setUpnpService(localBinder);
        clingUpnpServiceManager.setDeviceManager(new DeviceManager());
        // The listener is registered before searchDevices, so devices found by that search are
        // reported to it.
        clingUpnpServiceManager.getRegistry().addListener(videoView.mBrowseRegistryListener);
        clingUpnpServiceManager.searchDevices();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ClingUpnpService clingUpnpService = null;
        ClingManager.getInstance().setUpnpService(clingUpnpService);
    }
}
