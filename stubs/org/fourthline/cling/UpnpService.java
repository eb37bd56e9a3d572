// Stand-in for Cling 2.x org.fourthline.cling.UpnpService (org.fourthline.cling: not served by any registry).
// The network holds one stand-in renderer (controlpoint.StandInRenderer).
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A UPnP stack: the registry of the devices found and the control point that searches for devices and invokes their
 * actions. Network work and the callbacks run on the stack's own thread.
 */
public class UpnpService {

    /**
     * One thread runs all network work here; Cling's stack uses a thread pool.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "cling");
        thread.setDaemon(true);
        return thread;
    });
    private final Registry mRegistry = new Registry();
    private final ControlPoint mControlPoint = new ControlPoint(mRegistry, mExecutor);

    public Registry getRegistry() {
        return mRegistry;
    }

    public ControlPoint getControlPoint() {
        return mControlPoint;
    }

    /**
     * Ends the subscriptions, forgets the devices found and stops the stack's thread.
     */
    public void shutdown() {
        mControlPoint.shutdown();
        mRegistry.shutdown();
        mExecutor.shutdown();
    }
}
