package com.yr.zjdq;

import android.app.Instrumentation;
import android.content.Intent;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * The host's binds: a service the host does not run connects by its own name with no binder, from the first
 * moment of a test (the push library's threads bind whenever they like, also before the app's onCreate), and
 * unbinding calls no onServiceDisconnected, as on Android (the push library unbinds again from it).
 */
@Implements(Instrumentation.class)
public class ShadowHostInstrumentation extends ShadowInstrumentation {

    public ShadowHostInstrumentation() {
        // Set in the constructor so it applies from the first bind, even one made before the app's
        // onCreate.
        setUnbindServiceCallsOnServiceDisconnected(false);
    }

    @Override
    protected ServiceConnectionDataWrapper getServiceConnectionDataWrapper(Intent intent) {
        ServiceConnectionDataWrapper data = super.getServiceConnectionDataWrapper(intent);
        // Robolectric's own answer is kept when a component is configured for the bind or the
        // intent names no component.
        if (data.componentNameForBindService != null || intent.getComponent() == null) {
            return data;
        }
        // Otherwise the service connects under the intent's own component name with a null binder.
        return new ServiceConnectionDataWrapper(intent.getComponent(), null);
    }
}
