/*
 * Binds a SonyApp's name, icon and favourite flag into the shared app row; clicks use the
 * adapter's position-based callbacks.
 */
package app.tvremote.ui;

import databinding.RecyclerItemSonyAppBinding;

import solmenia.app.tvremote.model.SonyApp;

public final class SonyAppViewHolder extends AppRowViewHolder {
    public SonyAppViewHolder(DeviceListAdapter adapter, RecyclerItemSonyAppBinding binding) {
        super(binding);
        setListeners(adapter);
    }

    public void bind(SonyApp app) {
        bindApp(app.getName(), app.getIcon(), app.isFavorite());
    }
}
