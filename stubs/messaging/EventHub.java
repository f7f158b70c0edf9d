// Stand-in for the app's renamed copy of greenrobot EventBus: hands on to the real org.greenrobot.eventbus.EventBus (3.2.0 jar).
package messaging;

import org.greenrobot.eventbus.EventBus;

public final class EventHub {
    private EventHub() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
