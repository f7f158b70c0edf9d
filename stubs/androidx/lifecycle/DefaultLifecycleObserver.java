// Stand-in for androidx.lifecycle.DefaultLifecycleObserver, obfuscated names: a = onCreate, b = onResume, d = onPause.
package androidx.lifecycle;

public interface DefaultLifecycleObserver extends LifecycleObserver {
    default void a(LifecycleOwner owner) {
    }

    default void onStart(LifecycleOwner owner) {
    }

    default void b(LifecycleOwner owner) {
    }

    default void d(LifecycleOwner owner) {
    }

    default void onStop(LifecycleOwner owner) {
    }

    default void onDestroy(LifecycleOwner owner) {
    }
}
