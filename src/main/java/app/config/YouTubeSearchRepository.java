/*
 * Builds a YouTube client on the same root as GoogleApiProvider and prepares a video search that
 * asks for the id and snippet parts with the app's API key. If preparing the request throws, the
 * stack trace is printed and search stays null. nextPageToken starts null.
 */
package app.config;

import android.content.Context;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;

import java.util.Arrays;
import java.util.Collections;

import app.api.GoogleApiProvider;
import solmenia.app.tvremote.helper.NDKNativeKeyHelper;
import solmenia.vizio.smartcast.remote.R;

/** The YouTube video search request and the token of the next page to ask for. */
public final class YouTubeSearchRepository {
    /**
     * Static and mutable, so a change applies to every instance.
     */
    public static int resultCount = 30;
    public YouTube.Search.List search;
    public String nextPageToken;

    public YouTubeSearchRepository(Context context) {
        YouTube youTube = new YouTube.Builder(new NetHttpTransport(), new GsonFactory(), new AppHeadersInitializer(context))
                .setApplicationName(context.getString(R.string.app_name)).setRootUrl(GoogleApiProvider.rootUrl()).build();
        try {
            search = youTube.search().list(Arrays.asList("id", "snippet"))
                    .setKey(NDKNativeKeyHelper.Companion.i().getApiKey()).setType(Collections.singletonList("video"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
