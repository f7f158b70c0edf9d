// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAd): an empty placeholder ad, no assets.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    /**
     * Always null in this stub, where a real NativeAd returns the ad's headline text.
     */
    public String getHeadline() {
        return null;
    }
}
