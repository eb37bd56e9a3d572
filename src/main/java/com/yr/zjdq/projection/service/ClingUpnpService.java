/*
 * Exposes the registry and control point of the inherited upnpService to clients in the same
 * process.
 */
package com.yr.zjdq.projection.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * Runs Cling's UPnP stack while bound; binders get this service through LocalBinder.
 */
public class ClingUpnpService extends AndroidUpnpServiceImpl {

    /**
     * One binder per service; every bind gets this same object, whose getService returns the
     * running service.
     */
    private final IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public Registry getRegistry() {
        // Both getters read the inherited upnpService field on each call.
        return upnpService.getRegistry();
    }

    public ControlPoint getControlPoint() {
        return upnpService.getControlPoint();
    }

    public class LocalBinder extends Binder {
        public ClingUpnpService getService() {
            return ClingUpnpService.this;
        }
    }
}
