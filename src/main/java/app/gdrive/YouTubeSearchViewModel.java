/*
 * Runs paged YouTube video searches and publishes the results, a loading flag and an error flag as
 * LiveData. searchVideos either starts a new search or continues with the next page, logs an
 * analytics event, and then launches SearchVideosLambda. The repository built from the context
 * keeps the page token between calls.
 */
package app.gdrive;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.config.YouTubeSearchRepository;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.StringUtils;
import solmenia.app.tvremote.application.RemoteApplication;

import java.util.List;

public final class YouTubeSearchViewModel extends ViewModel {
    public final MutableLiveData searchResults;
    public final MutableLiveData isLoading;
    public final MutableLiveData isError;
    public final YouTubeSearchRepository repository;

    /**
     * Starts as "Hello". A first search for "Hello" still runs, because the result list is null
     * and counts as zero.
     */
    public String lastQuery;

    /**
     * The constructor takes a Context, so the default no-argument ViewModel factory cannot create
     * this view model.
     */
    public YouTubeSearchViewModel(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.searchResults = new MutableLiveData();
        Boolean falseVal = Boolean.FALSE;
        this.isLoading = new MutableLiveData(falseVal);
        this.isError = new MutableLiveData(falseVal);

        this.repository = new YouTubeSearchRepository(context);
        this.lastQuery = "Hello";
    }

    public final void searchVideos(String keywords, boolean isLoadMore) {
        Intrinsics.checkNotNullParameter(keywords, "query");

        if (!isLoadMore) {
            int currentCount = 0;
            if (searchResults.getValue() != null) {
                Object currentList = searchResults.getValue();
                Intrinsics.checkNotNull(currentList);
                currentCount = ((List) currentList).size();
            }
            // Repeating the current query while results are shown returns at once, with no logging
            // and no search.
            if (Intrinsics.areEqual(lastQuery, keywords) && currentCount > 0) {
                return;
            }

            // A new search swaps in the query and resets the list, flags and page token before
            // the search starts.
            lastQuery = keywords;
            repository.nextPageToken = null;
            searchResults.setOrPostValue(CollectionsKt.emptyList());
            isLoading.setOrPostValue(Boolean.TRUE);
            isError.setOrPostValue(Boolean.FALSE);
        }

        // Logged on every call, load-more included. A null analytics instance throws here, so the
        // search never launches even though a new search has already set isLoading.
        String paramString = StringUtils.substringChecked(40, 23, "zz_search_youtube_video", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.instance;
        FirebaseAnalytics analytics = com.bumptech.glide.manager.m_2.h().firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        analytics.logEvent(paramString, bundle);

        // The coroutine belongs to viewModelScope and is cancelled when the view model is cleared.
        // It receives keywords rather than lastQuery.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SearchVideosLambda(isLoadMore, this, keywords, null));
    }

}
