package solmenia.app.tvremote.api;

import retrofit2.http.GET;
import retrofit2.http.Query;
import solmenia.app.tvremote.model.GGImageList;

/** Google's Custom Search JSON API (Retrofit). */
public interface GoogleApiService {
    @GET("customsearch/v1")
    d8.k_2<GGImageList> searchImages(@Query("key") String key, @Query("cx") String cx, @Query("q") String query,
            @Query("num") int num, @Query("start") int start, @Query("searchType") String searchType);
}
