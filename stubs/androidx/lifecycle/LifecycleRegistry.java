// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime). a(observer) is the app's
// obfuscated name of addObserver. Observers are brought up to the current state when added and
// receive every event in order as the state moves.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, State> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void a(LifecycleObserver observer) {
        addObserver(observer);
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public int getObserverCount() {
        return observers.size();
    }

    public void setCurrentState(State next) {
        if (state == next) {
            return;
        }
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("no event down from INITIALIZED");
        }
        state = next;
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            sync(observer);
        }
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    /** Moves one observer step by step to the registry's state, as long as it stays registered. */
    private void sync(LifecycleObserver observer) {
        while (true) {
            State at = observers.get(observer);
            if (at == null || at == state || (at == State.INITIALIZED && state == State.DESTROYED)) {
                return;
            }
            Event event = at.compareTo(state) < 0 ? Event.upFrom(at) : Event.downFrom(at);
            observers.put(observer, event.getTargetState());
            dispatch(observer, event);
        }
    }

    private void dispatch(LifecycleObserver observer, Event event) {
        if (observer instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver o = (DefaultLifecycleObserver) observer;
            switch (event) {
                case ON_CREATE:
                    o.a(owner);
                    break;
                case ON_START:
                    o.onStart(owner);
                    break;
                case ON_RESUME:
                    o.b(owner);
                    break;
                case ON_PAUSE:
                    o.d(owner);
                    break;
                case ON_STOP:
                    o.onStop(owner);
                    break;
                case ON_DESTROY:
                    o.onDestroy(owner);
                    break;
                default:
                    break;
            }
        }
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        }
    }
}
