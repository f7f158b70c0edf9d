/*
 * Suspend block that runs one page of a YouTube search for the captured query through the view
 * model's repository. It reuses the repository's prepared search request and fills in the query,
 * the stored page token and a page size of 30. It then executes the request synchronously and
 * saves the next page token. The returned list is empty when no request is prepared or the call
 * fails with an IOException.
 */
package app.gdrive;

import app.config.YouTubeSearchRepository;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class YouTubeSearchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YouTubeSearchViewModel this$0;
    public final String $query;

    public YouTubeSearchLambda(YouTubeSearchViewModel youTubeSearchViewModel, String str, Continuation completion) {
        super(2, completion);
        this.this$0 = youTubeSearchViewModel;
        this.$query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new YouTubeSearchLambda(this.this$0, this.$query, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((YouTubeSearchLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ResultKt.throwOnFailure(p0);
        YouTubeSearchRepository repository = this.this$0.repository;
        String keywords = this.$query;
        Intrinsics.checkNotNullParameter(keywords, "keywords");
        Object result = CollectionsKt.emptyList();
        YouTube.Search.List search = repository.search;
        if (search != null) {
            search.setQ(keywords);
            // The stored page token makes a load-more continue from the previous page (a new
            // search clears it). It is replaced by the response's next token, which can be null
            // after the last page.
            search.setPageToken(repository.nextPageToken);
            search.setMaxResults(30L);
            try {
                // execute blocks until the response arrives, so this block must not run on the
                // main thread.
                SearchListResponse response = search.execute();
                // The token is saved before the items are read. A failed execute leaves the old
                // token, so the next load-more asks for the same page again.
                repository.nextPageToken = response.getNextPageToken();
                List<SearchResult> items = response.getItems();
                ArrayList emptyList = new ArrayList<>();
                // A null items list gives a new empty ArrayList instead of the empty list set at
                // the start.
                if (items != null) {
                    int count = YouTubeSearchRepository.resultCount;
                    result = com.bumptech.glide.manager.m_2.a(items.iterator());
                } else {
                    result = emptyList;
                }
            } catch (IOException e) {
                Intrinsics.checkNotNullParameter("Could not search: " + e, "msg");
            }
        }
        return result;
    }
}
