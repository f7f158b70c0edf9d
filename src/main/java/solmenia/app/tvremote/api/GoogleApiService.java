/*
 * Every argument goes into the query string of a GET to customsearch/v1, relative to the Retrofit
 * base URL. The call runs when the Observable is subscribed, and it emits the parsed GGImageList.
 */
package solmenia.app.tvremote.api;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import solmenia.app.tvremote.model.GGImageList;

/** Google's Custom Search JSON API (Retrofit). */
public interface GoogleApiService {
    @GET("customsearch/v1")
    Observable<GGImageList> searchImages(@Query("key") String key, @Query("cx") String cx, @Query("q") String query,
            @Query("num") int num, @Query("start") int start, @Query("searchType") String searchType);
}
