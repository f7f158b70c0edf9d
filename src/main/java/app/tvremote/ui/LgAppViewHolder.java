/*
 * Binds an LGApp's name, icon and favourite flag into the shared app row; clicks use the adapter's
 * position-based callbacks.
 */
package app.tvremote.ui;

import databinding.RecyclerItemLgAppBinding;

import solmenia.app.tvremote.model.LGApp;

public final class LgAppViewHolder extends AppRowViewHolder {
    public LgAppViewHolder(DeviceListAdapter adapter, RecyclerItemLgAppBinding binding) {
        super(binding);
        setListeners(adapter);
    }

    public void bind(LGApp app) {
        bindApp(app.getName(), app.getIcon(), app.isFavorite());
    }
}
