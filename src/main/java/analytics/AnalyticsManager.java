/*
 * Static accessor for the RemoteApplication instance field, returned as is with no null check.
 */
package analytics;

import solmenia.app.tvremote.application.RemoteApplication;

/** Reaches the application, which holds the analytics instance. */
public final class AnalyticsManager {
    private AnalyticsManager() {
    }

    public static RemoteApplication getInstance() {
        return RemoteApplication.instance;
    }
}
