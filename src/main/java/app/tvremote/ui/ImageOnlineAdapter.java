/*
 * Shows the view model's searchResults as a plain list, one text row per item showing its title.
 * Every call reads the live data's current value afresh, so refresh only has to tell the list view
 * to redraw.
 */
package app.tvremote.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import app.gdrive.ImageSearchViewModel;
import solmenia.app.tvremote.model.GGImageList;

/** The found images, one row each, as the view model holds them. */
public final class ImageOnlineAdapter extends BaseAdapter {
    public final ImageSearchViewModel viewModel;

    public ImageOnlineAdapter(ImageSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private List items() {
        List items = (List) viewModel.searchResults.getValue();
        // A live data with no value yet counts as an empty list, so getCount returns 0 instead of
        // failing.
        return items != null ? items : Collections.emptyList();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items().size();
    }

    @Override
    public GGImageList.Item getItem(int position) {
        return (GGImageList.Item) items().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only its text changes.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getItem(position).title);
        return row;
    }
}
