/*
 * Binds a VizioApp's name, icon and favourite flag into the shared app row; clicks use the
 * adapter's position-based callbacks.
 */
package app.tvremote.ui;

import databinding.RecyclerItemVizioAppBinding;

import solmenia.app.tvremote.model.VizioApp;

public final class VizioAppViewHolder extends AppRowViewHolder {
    public VizioAppViewHolder(DeviceListAdapter adapter, RecyclerItemVizioAppBinding binding) {
        super(binding);
        setListeners(adapter);
    }

    public void bind(VizioApp app) {
        bindApp(app.getName(), app.getIcon(), app.isFavorite());
    }
}
