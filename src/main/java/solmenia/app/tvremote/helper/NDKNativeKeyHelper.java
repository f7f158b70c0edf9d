/*
 * Each getter returns one string resource, looked up by its id again on every call, with no copy
 * kept in the object. The three getters differ only in the resource id they read.
 */
package solmenia.app.tvremote.helper;

import com.bumptech.glide.manager.m_2;

import solmenia.vizio.smartcast.remote.R;

/** The app's Google keys. They stay hidden: each getter reads a setting that ships empty. */
public final class NDKNativeKeyHelper {
    public static final m_2 Companion = new m_2(14, 0);

    public String getClientID() {
        return m_2.h().getString(R.string.google_client_id);
    }

    public String getApiKey() {
        return m_2.h().getString(R.string.google_api_key);
    }

    public String getGoogleCustomSearchCX() {
        return m_2.h().getString(R.string.google_search_cx);
    }
}
