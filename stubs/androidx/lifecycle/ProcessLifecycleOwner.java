// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process), under the app's names:
// static k = the instance, k.g = its LifecycleRegistry (g.a(observer) = addObserver). It is fed by the
// Application's activity callbacks: STARTED while any activity is started, RESUMED while one is
// resumed, back to CREATED when none is started. It attaches to the current Application on first use
// (ActivityThread.currentApplication()) and again whenever a ComponentActivity of a new Application
// is created, so each Robolectric test's Application feeds it.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner k = new ProcessLifecycleOwner();

    public final Registry g = new Registry(this);
    private Application application;
    private int started;
    private int resumed;

    private ProcessLifecycleOwner() {
    }

    public static ProcessLifecycleOwner get() {
        return k;
    }

    @Override
    public Lifecycle getLifecycle() {
        return g;
    }

    /** Attaches to this application's activity callbacks; a new Application resets the process state. */
    public static synchronized void init(Application app) {
        ProcessLifecycleOwner owner = k;
        if (app == null || app == owner.application) {
            return;
        }
        owner.application = app;
        owner.started = 0;
        owner.resumed = 0;
        owner.g.reset();
        app.registerActivityLifecycleCallbacks(owner.new Callbacks(app));
    }

    /** The process registry; attaches to the current Application before each use. */
    public static final class Registry extends LifecycleRegistry {
        Registry(LifecycleOwner owner) {
            super(owner);
        }

        private final java.util.List<LifecycleObserver> added = new java.util.ArrayList<>();

        void reset() {
            for (LifecycleObserver observer : new java.util.ArrayList<>(added)) {
                removeObserver(observer);
            }
            if (getCurrentState() != State.CREATED) {
                setCurrentState(State.CREATED);
            }
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            init(android.app.ActivityThread.currentApplication());
            if (getCurrentState() == State.INITIALIZED) {
                setCurrentState(State.CREATED);
            }
            added.add(observer);
            super.addObserver(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            added.remove(observer);
            super.removeObserver(observer);
        }
    }

    private final class Callbacks implements Application.ActivityLifecycleCallbacks {
        private final Application app;

        Callbacks(Application app) {
            this.app = app;
        }

        private boolean current() {
            return app == application;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (current() && ++started == 1 && g.getCurrentState() == Lifecycle.State.CREATED) {
                g.setCurrentState(Lifecycle.State.STARTED);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (current() && ++resumed == 1) {
                g.setCurrentState(Lifecycle.State.RESUMED);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (current() && resumed > 0 && --resumed == 0) {
                g.setCurrentState(Lifecycle.State.STARTED);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (current() && started > 0 && --started == 0) {
                g.setCurrentState(Lifecycle.State.CREATED);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
