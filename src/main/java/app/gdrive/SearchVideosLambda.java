package app.gdrive;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs one YouTube search page off the main thread, then appends it (load more) or shows it. Label
 * 1 marks the resume after the search.
 */
public final class SearchVideosLambda extends ba.h_2 implements Function2<Object, Object, Object> {
    public final boolean $isLoadMore;
    public final YouTubeSearchViewModel this$0;
    public final String $keywords;
    private int label;

    public SearchVideosLambda(boolean isLoadMore, YouTubeSearchViewModel viewModel, String keywords, z9.d_2 dVar) {
        super(2, dVar);
        this.$isLoadMore = isLoadMore;
        this.this$0 = viewModel;
        this.$keywords = keywords;
    }

    @Override
    public final z9.d_2 create(Object obj, z9.d_2 dVar) {
        return new SearchVideosLambda($isLoadMore, this$0, $keywords, dVar);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((SearchVideosLambda) create((vc.b0_2) o, (z9.d_2) o2)).invokeSuspend(Unit.INSTANCE);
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
        this$0.isError.setValue(!$isLoadMore && found.isEmpty());
        return Unit.INSTANCE;
    }
}
