// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdView): the banner view, which the app only keeps and shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    /**
     * Has none of the real AdView's loading methods, such as loadAd.
     */
    public AdView(Context context) {
        super(context);
    }
}
