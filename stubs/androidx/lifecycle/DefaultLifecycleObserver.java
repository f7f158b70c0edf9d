// Stand-in for androidx.lifecycle.DefaultLifecycleObserver under the app's obfuscated member names:
// a = onCreate, b = onResume, d = onPause; onStart, onStop and onDestroy keep their names.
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
