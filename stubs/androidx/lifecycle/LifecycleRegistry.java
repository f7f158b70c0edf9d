// Stand-in for androidx.lifecycle.LifecycleRegistry: observers get every event in order.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final ArrayList<LifecycleObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** A new observer is brought up to the current state, one event at a time. */
    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        for (State at = State.INITIALIZED; at.compareTo(state) < 0 && observers.contains(observer); ) {
            Event event = Event.upFrom(at);
            at = event.getTargetState();
            dispatch(observer, event);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * There is no main-thread check here, unlike the library, whose registry from the public
     * constructor throws IllegalStateException when used off the main thread.
     */
    public void setCurrentState(State next) {
        while (state != next) {
            Event event = state.compareTo(next) < 0 ? Event.upFrom(state) : Event.downFrom(state);
            if (event == null) {
                state = next;
                return;
            }
            state = event.getTargetState();
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                if (observers.contains(observer)) {
                    dispatch(observer, event);
                }
            }
        }
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    private void dispatch(LifecycleObserver observer, Event event) {
        if (observer instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver o = (DefaultLifecycleObserver) observer;
            switch (event) {
                case ON_CREATE:
                    o.onCreate(owner);
                    break;
                case ON_START:
                    o.onStart(owner);
                    break;
                case ON_RESUME:
                    o.onResume(owner);
                    break;
                case ON_PAUSE:
                    o.onPause(owner);
                    break;
                case ON_STOP:
                    o.onStop(owner);
                    break;
                default:
                    o.onDestroy(owner);
                    break;
            }
        }
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        }
    }
}
