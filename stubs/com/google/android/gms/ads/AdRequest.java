// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest). There is no ad server: a load answers with an
// empty placeholder ad on the main thread, and a shown full-screen ad is dismissed at once. requestedAdUnits records
// each load's ad unit id, for tests.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public final class AdRequest {
    public static final List<String> requestedAdUnits = Collections.synchronizedList(new ArrayList<>());

    /** Stand-ins' own helper: answers a load; an empty ad unit id is an invalid request (code 1). */
    public void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        requestedAdUnits.add(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError(1, "Invalid request: no ad unit id.", "com.google.android.gms.ads"));
            } else {
                loaded.run();
            }
        });
    }

    /** Stand-ins' own helper: shows a full-screen ad, which the user closes at once; an ad shows only once. */
    public static void show(FullScreenContentCallback callback, boolean shownBefore) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (shownBefore) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            } else {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public static final class Builder {
        /**
         * Has none of the real builder's options, such as addKeyword.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
