/*
 * Binds an SsApp's name, icon and favourite flag into the shared app row; clicks use the adapter's
 * position-based callbacks.
 */
package app.tvremote.ui;

import databinding.RecyclerItemSsAppBinding;

import solmenia.app.tvremote.model.SsApp;

public final class SsAppViewHolder extends AppRowViewHolder {
    public SsAppViewHolder(DeviceListAdapter adapter, RecyclerItemSsAppBinding binding) {
        super(binding);
        setListeners(adapter);
    }

    public void bind(SsApp app) {
        bindApp(app.getName(), app.getIcon(), app.isFavorite());
    }
}
