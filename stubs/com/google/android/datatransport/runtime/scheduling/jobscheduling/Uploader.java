// Stand-in for Firebase datatransport's Uploader (Google Maven AAR). No transport backend exists here, so an
// upload step has nothing to send and only reports that it is done.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public class Uploader {

    /** R8's lambda body of upload(transportContext, attemptNumber, callback). */
    public static void a(Uploader uploader, TransportContext transportContext, int attemptNumber, Runnable callback) {
        callback.run();
    }
}
