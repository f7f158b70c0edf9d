// Stand-in for androidx.lifecycle.LifecycleObserver (lifecycle-common): marker for lifecycle observers.
package androidx.lifecycle;

public interface LifecycleObserver {
}
