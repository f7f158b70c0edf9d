// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): keeps the names of the events logged
// in the running application in memory for tests to read; sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Context context;
    public final List<String> events = new ArrayList<>();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    /** One per application, so a new run or test starts with no events. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    /**
     * The bundle is discarded, so tests can check event names but never their parameters.
     */
    public synchronized void logEvent(String name, Bundle bundle) {
        events.add(name);
    }
}
