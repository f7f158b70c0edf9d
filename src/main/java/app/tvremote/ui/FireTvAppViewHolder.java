/*
 * Binds one FireTVApp into the shared app row; its row and star clicks go through
 * FireTvClickListener, told apart by 0 and 1.
 */
package app.tvremote.ui;

import databinding.RecyclerItemFiretvAppBinding;

import solmenia.app.tvremote.model.FireTVApp;

public final class FireTvAppViewHolder extends AppRowViewHolder {
    public FireTvAppViewHolder(DeviceListAdapter adapter, RecyclerItemFiretvAppBinding binding) {
        super(binding);
        setListeners(new FireTvClickListener(this, adapter, 0), new FireTvClickListener(this, adapter, 1));
    }

    public void bind(FireTVApp app) {
        bindApp(app.getName(), app.getIconUrl(), app.isFavorite());
    }
}
