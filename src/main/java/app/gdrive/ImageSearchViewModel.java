/*
 * Runs paged Google Custom Search image queries and publishes the results, a loading flag and an
 * error flag as LiveData. searchImages either starts a new search, resetting the list and flags,
 * or loads more by continuing from the current list size. Every call logs an analytics event, then
 * builds an Rx request that subscribes on the io scheduler and delivers on the main thread.
 * Replies go to two ImageSearchCallback instances, one subscribed for results and one for errors,
 * and both hold this view model.
 */
package app.gdrive;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.api.GoogleApiProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;
import solmenia.app.tvremote.api.GoogleApiService;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helper.NDKNativeKeyHelper;
import solmenia.app.tvremote.model.GGImageList;

import java.util.List;

public final class ImageSearchViewModel extends ViewModel {
    /**
     * Starts with no value, and a null list counts as zero results.
     */
    public final MutableLiveData searchResults = new MutableLiveData();
    public final MutableLiveData isLoading;
    public final MutableLiveData isError;
    /**
     * The query the request actually sends; load-more calls reuse it and only null-check their own
     * query argument.
     */
    public String lastQuery;

    public ImageSearchViewModel() {
        Boolean initial;
        isLoading = new MutableLiveData(initial = Boolean.FALSE);
        isError = new MutableLiveData(initial);
        lastQuery = "Hello";
    }

    public final void searchImages(String query, boolean isLoadMore) {
        int resultCount;
        Intrinsics.checkNotNullParameter(query, "query");
        MutableLiveData results = searchResults;
        // A new search returns early when the query equals lastQuery and results are already
        // present, so repeating a search does not refetch. With the initial "Hello" and no results
        // yet, a first "Hello" search still runs.
        if (!isLoadMore) {
            int currentCount;
            if (results.getValue() != null) {
                Object currentList = results.getValue();
                Intrinsics.checkNotNull(currentList);
                currentCount = ((List) currentList).size();
            } else {
                currentCount = 0;
            }
            if (Intrinsics.areEqual(lastQuery, query) && currentCount > 0) {
                return;
            }
            lastQuery = query;
            results.setOrPostValue(CollectionsKt.emptyList());
            isLoading.setOrPostValue(Boolean.TRUE);
            isError.setOrPostValue(Boolean.FALSE);
        }
        // The event is logged on every call, load-more included, with an empty bundle. A null
        // analytics instance throws here, after a new search has already set isLoading to true.
        String paramString = StringUtils.substringChecked(40, 22, "zz_search_image_online", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.instance;
        FirebaseAnalytics analytics = com.bumptech.glide.manager.m_2.h().firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        analytics.logEvent(paramString, bundle);
        GoogleApiService service = GoogleApiProvider.getService();
        if (results.getValue() == null) {
            resultCount = 0;
        } else {
            Object currentList = results.getValue();
            Intrinsics.checkNotNull(currentList);
            resultCount = ((List) currentList).size();
        }
        // The start index is 1-based: with 18 results held, startIndex is 19 and maxNumber is 9.
        int startIndex = resultCount + 1;
        // Pages of 9 results, at most 100 results in total
        int maxNumber;
        // With 95 results held, startIndex is 96 and 95 + 9 >= 100, so maxNumber is 5. With 100
        // held it is 0, and no request goes out.
        if (startIndex - 1 + 9 >= 100) {
            maxNumber = 100 - (startIndex - 1);
            if (maxNumber <= 0) {
                return;
            }
        } else {
            maxNumber = 9;
        }

        // The helper is fetched twice, once for the API key and once for the search engine id; a
        // null helper makes checkNotNull throw before any request goes out.
        com.bumptech.glide.manager.m_2 keyHelperCompanion = NDKNativeKeyHelper.Companion;
        NDKNativeKeyHelper keyHelper = keyHelperCompanion.i();
        Intrinsics.checkNotNull(keyHelper);
        String apiKey = keyHelper.getApiKey();
        NDKNativeKeyHelper cxHelper = keyHelperCompanion.i();
        Intrinsics.checkNotNull(cxHelper);
        String searchEngineId = cxHelper.getGoogleCustomSearchCX();
        Observable<GGImageList> observable = service.searchImages(apiKey, searchEngineId, lastQuery, maxNumber, startIndex, "image")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        ImageSearchCallback onSuccess = new ImageSearchCallback(isLoadMore, this);
        // Each callback is wrapped in CallbackAdapter so it can act as an RxJava Consumer: the
        // first receives the GGImageList, the second receives any error.
        CallbackAdapter successCallback = new CallbackAdapter(6, onSuccess);
        ImageSearchCallback onFailure = new ImageSearchCallback(this, isLoadMore);
        observable.subscribe(successCallback, new CallbackAdapter(7, onFailure));
    }
}
