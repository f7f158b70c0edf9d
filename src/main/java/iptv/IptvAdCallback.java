/*
 * Restores the IPTV fragment's header once an interstitial attempt ends, whatever the outcome,
 * because onAdClosed and onAdUnavailable do the same work. Each one first returns quietly if the
 * fragment has no activity, its activity is finishing, or it has no context, since the ad can end
 * after the screen is gone.
 */
package iptv;

import android.app.Activity;

import ads.AdCallback;

import kotlin.jvm.internal.Intrinsics;
import solmenia.app.tvremote.ui.fragment.iptv.IPTVFragment;
import solmenia.vizio.smartcast.remote.R;

public final class IptvAdCallback implements AdCallback {
    public final IPTVFragment fragment;
    /**
     * Header title. An empty value means the default channels label is used.
     */
    public final String title;
    public final String subtitle;

    public IptvAdCallback(IPTVFragment iPTVFragment, String str, String str2) {
        this.fragment = iPTVFragment;
        this.title = str;
        this.subtitle = str2;
    }

    @Override
    public final void onAdClosed() {
        if (this.fragment.getActivity() == null) {
            return;
        }
        Activity activity = this.fragment.getActivity();
        Intrinsics.checkNotNull(activity);
        if (activity.isFinishing() || this.fragment.getContext() == null) {
            return;
        }
        IPTVFragment iPTVFragment = this.fragment;
        String str = this.title;
        // An empty title falls back to the channels string resource, and the subtitle is passed
        // through unchanged.
        if (str.length() == 0) {
            str = iPTVFragment.getString(R.string.channels);
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.channels)");
        }
        iPTVFragment.showHeader(str, this.subtitle);
    }

    @Override
    public final void onAdUnavailable() {
        if (this.fragment.getActivity() == null) {
            return;
        }
        Activity activity = this.fragment.getActivity();
        Intrinsics.checkNotNull(activity);
        if (activity.isFinishing() || this.fragment.getContext() == null) {
            return;
        }
        IPTVFragment iPTVFragment = this.fragment;
        String str = this.title;
        if (str.length() == 0) {
            str = iPTVFragment.getString(R.string.channels);
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.channels)");
        }
        iPTVFragment.showHeader(str, this.subtitle);
    }
}
