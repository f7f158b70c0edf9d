/*
 * Gives the root URL for Google's APIs and a Retrofit service built on it. The root is a JVM
 * system property when set and the public endpoint otherwise, and YouTubeSearchRepository builds
 * its client on the same root. getService makes a fresh Retrofit with Gson conversion and RxJava 3
 * calls each time it is called.
 */
package app.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import solmenia.app.tvremote.api.GoogleApiService;

/** Google's APIs: their root address (setting "google.api.root") and the Retrofit service over it. */
public final class GoogleApiProvider {
    private GoogleApiProvider() {
    }

    public static String rootUrl() {
        return System.getProperty("google.api.root", "https://www.googleapis.com/");
    }

    public static GoogleApiService getService() {
        return new Retrofit.Builder().baseUrl(rootUrl()).addConverterFactory(GsonConverterFactory.create())
                // Synchronous: each subscription runs the request on the subscribing thread.
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous()).build()
                .create(GoogleApiService.class);
    }
}
