// Stand-in for androidx.lifecycle.ProcessLifecycleOwner fed by the Application's activity callbacks.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    private final LifecycleRegistry registry = new LifecycleRegistry(this) {
        @Override
        public void addObserver(LifecycleObserver observer) {
            init(ActivityThread.currentApplication());
            if (getCurrentState() == State.INITIALIZED) {
                setCurrentState(State.CREATED);
            }
            observers.add(observer);
            super.addObserver(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
            super.removeObserver(observer);
        }
    };
    private final ArrayList<LifecycleObserver> observers = new ArrayList<>();
    private Application application;
    private int started;
    private int resumed;

    private ProcessLifecycleOwner() {
    }

    public static LifecycleOwner get() {
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public static synchronized void init(Application app) {
        if (app == null || app == instance.application) {
            return;
        }
        for (LifecycleObserver observer : new ArrayList<>(instance.observers)) {
            instance.registry.removeObserver(observer);
        }
        instance.registry.setCurrentState(Lifecycle.State.CREATED);
        instance.application = app;
        // Counts start at zero when init runs, so activities started earlier are missed; the
        // library is set up at process start.
        instance.started = 0;
        instance.resumed = 0;
        app.registerActivityLifecycleCallbacks(instance.new Callbacks(app));
    }

    private void move(Application from, int startedChange, int resumedChange) {
        if (from != application) {
            return;
        }
        started = Math.max(0, started + startedChange);
        resumed = Math.max(0, resumed + resumedChange);
        // Changes state at once, while the library delays ON_PAUSE and ON_STOP briefly after the
        // last activity pauses, so a configuration change does not trigger them.
        registry.setCurrentState(resumed > 0 ? Lifecycle.State.RESUMED
                : started > 0 ? Lifecycle.State.STARTED : Lifecycle.State.CREATED);
    }

    private final class Callbacks implements Application.ActivityLifecycleCallbacks {
        private final Application app;

        Callbacks(Application app) {
            this.app = app;
        }

        @Override public void onActivityStarted(Activity a) { move(app, 1, 0); }
        @Override public void onActivityResumed(Activity a) { move(app, 0, 1); }
        @Override public void onActivityPaused(Activity a) { move(app, 0, -1); }
        @Override public void onActivityStopped(Activity a) { move(app, -1, 0); }
        @Override public void onActivityCreated(Activity a, Bundle b) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }
}
