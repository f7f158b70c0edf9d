// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): there is no SDK to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
