// Stand-in for Cling 2.x org.fourthline.cling.controlpoint.ControlPoint
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.registry.Registry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Searches the network for devices and invokes their actions and subscriptions, on the UPnP stack's thread.
 */
public class ControlPoint {

    private final Registry mRegistry;
    final ExecutorService mExecutor;

    public ControlPoint(Registry registry, ExecutorService executor) {
        mRegistry = registry;
        mExecutor = executor;
    }

    /**
     * Asks all devices to announce themselves; each one that answers goes to the registry.
     */
    public void search() {
        mExecutor.execute(() -> mRegistry.addDevice(StandInRenderer.get()));
    }

    public Future<?> execute(ActionCallback callback) {
        return mExecutor.submit(callback);
    }

    public void execute(SubscriptionCallback callback) {
        callback.mControlPoint = this;
        mExecutor.execute(callback);
    }

    public void shutdown() {
        StandInRenderer.get().endSubscriptions(this);
    }
}
