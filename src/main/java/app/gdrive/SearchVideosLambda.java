/*
 * Coroutine body for a YouTubeSearchViewModel search. The first invokeSuspend hands
 * YouTubeSearchLambda to the IO dispatcher via withContext and returns the suspension marker. The
 * resumed call then merges the found list into searchResults back on the launching dispatcher.
 * invoke builds a fresh copy through create for every run, carrying the load-more flag, the view
 * model and the keywords.
 */
package app.gdrive;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs one YouTube search page off the main thread, then appends it (load more) or shows it. Label
 * 1 marks the resume after the search.
 */
public final class SearchVideosLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $isLoadMore;
    public final YouTubeSearchViewModel this$0;
    public final String $keywords;
    private int label;

    public SearchVideosLambda(boolean isLoadMore, YouTubeSearchViewModel viewModel, String keywords, Continuation completion) {
        super(2, completion);
        this.$isLoadMore = isLoadMore;
        this.this$0 = viewModel;
        this.$keywords = keywords;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SearchVideosLambda($isLoadMore, this$0, $keywords, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SearchVideosLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new YouTubeSearchLambda(this$0, $keywords, null), this);
            if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        // A failed search rethrows here before any flag changes, so isLoading stays true.
        ResultKt.throwOnFailure(result);
        List found = (List) result;
        ArrayList list = new ArrayList();
        List shown = (List) this$0.searchResults.getValue();
        if ($isLoadMore && shown != null) {
            list.addAll(shown);
        }
        list.addAll(found);
        this$0.searchResults.setValue(list);
        this$0.isLoading.setValue(Boolean.FALSE);
        // isError marks only an empty first page. A new search returning 0 videos sets it true. A
        // load more returning 0 keeps the shown list and sets it false.
        this$0.isError.setValue(!$isLoadMore && found.isEmpty());
        return Unit.INSTANCE;
    }
}
