// Stand-in for Cling 2.x org.fourthline.cling.android.AndroidUpnpServiceImpl
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.UpnpService;

/**
 * Android service that runs a UPnP stack while it exists; a subclass hands the stack out through its binder.
 */
public class AndroidUpnpServiceImpl extends Service {

    protected UpnpService upnpService;
    /**
     * A plain binder here; Cling's exposes the stack through AndroidUpnpService.
     */
    protected Binder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
        upnpService = new UpnpService();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        upnpService.shutdown();
        super.onDestroy();
    }
}
