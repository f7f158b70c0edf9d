/*
 * Handles both outcomes of an image search for an ImageSearchViewModel. invoke always clears
 * isLoading first. It then either casts the value to a Throwable and raises isError, or casts it
 * to a GGImageList and writes a new list to searchResults.
 */
package app.gdrive;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import solmenia.app.tvremote.model.GGImageList;

/**
 * Merged lambdas of an image search: (isLoadMore, viewModel) takes a page, appending it on load
 * more; (viewModel, isLoadMore) takes a failure.
 */
public final class ImageSearchCallback implements Function1 {
    public final boolean success;
    public final boolean isLoadMore;
    public final ImageSearchViewModel viewModel;

    public ImageSearchCallback(boolean isLoadMore, ImageSearchViewModel viewModel) {
        this.success = true;
        this.isLoadMore = isLoadMore;
        this.viewModel = viewModel;
    }

    public ImageSearchCallback(ImageSearchViewModel viewModel, boolean isLoadMore) {
        this.success = false;
        this.isLoadMore = isLoadMore;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object value) {
        viewModel.isLoading.setValue(Boolean.FALSE);
        if (!success) {
            ((Throwable) value).printStackTrace();
            viewModel.isError.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        List<GGImageList.Item> items = ((GGImageList) value).items;
        // && binds before ||: a null page is always ignored, while an empty page is ignored only
        // on load more. A first search with no items therefore replaces the results with an empty
        // list.
        if (items == null || items.isEmpty() && isLoadMore) {
            return Unit.INSTANCE;
        }
        // A fresh list is built instead of changing the current value, so observers receive a new
        // object.
        ArrayList list = new ArrayList();
        List shown = (List) viewModel.searchResults.getValue();
        if (isLoadMore && shown != null) {
            list.addAll(shown);
        }
        list.addAll(items);
        viewModel.searchResults.setValue(list);
        return Unit.INSTANCE;
    }
}
