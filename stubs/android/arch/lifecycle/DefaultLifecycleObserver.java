// Stand-in for android.arch.lifecycle.DefaultLifecycleObserver of android.arch.lifecycle:common-java8:1.1.1 (not
// served here). It extends the package-private FullLifecycleObserver of lifecycle common 1.1.1, so Lifecycling
// dispatches the events to it; every method is a no-op unless overridden.
package android.arch.lifecycle;

public interface DefaultLifecycleObserver extends FullLifecycleObserver {

    @Override
    default void onCreate(LifecycleOwner owner) {
    }

    @Override
    default void onStart(LifecycleOwner owner) {
    }

    @Override
    default void onResume(LifecycleOwner owner) {
    }

    @Override
    default void onPause(LifecycleOwner owner) {
    }

    @Override
    default void onStop(LifecycleOwner owner) {
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
    }
}
