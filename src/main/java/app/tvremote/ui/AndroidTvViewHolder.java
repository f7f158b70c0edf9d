/*
 * Shows one Android TV app as a data-bound list row. The constructor wires two
 * AndroidTvClickListener instances into the binding: action 0 for the row click and action 1 for
 * the select listener. Both reach DeviceListAdapter's callbacks with the row's current position.
 * bind copies the app's name, icon, fallback color and favorite star into a BrowseViewModel owned
 * by this holder, then attaches that view model to the binding and schedules a rebind.
 */
package app.tvremote.ui;

import databinding.RecyclerItemAndroidtvAppBinding;
import databinding.RecyclerItemAndroidtvAppBindingImpl;

import androidx.recyclerview.widget.RecyclerView;

import solmenia.app.tvremote.model.AndroidTVApp;
import solmenia.vizio.smartcast.remote.R;

import util.AppIcons;

import app.gdrive.BrowseViewModel;

public final class AndroidTvViewHolder
extends RecyclerView.ViewHolder {
    public final RecyclerItemAndroidtvAppBinding binding;
    /**
     * Created once per holder and refilled on every bind rather than replaced, so a recycled
     * holder keeps the same view model object.
     */
    public final BrowseViewModel viewModel;

    public AndroidTvViewHolder(DeviceListAdapter deviceListAdapter, RecyclerItemAndroidtvAppBinding recyclerItemAndroidtvAppBinding) {
        super(recyclerItemAndroidtvAppBinding.getRoot());
        this.binding = recyclerItemAndroidtvAppBinding;
        this.viewModel = new BrowseViewModel();
        AndroidTvClickListener clickListener = new AndroidTvClickListener(this, deviceListAdapter, 0);
        // The click listener is assigned straight to the binding field, so the dirty flag is set
        // by hand under the binding's own lock before notifyPropertyChanged and requestRebind
        // schedule a rebind that applies it.
        RecyclerItemAndroidtvAppBindingImpl bindingImpl = (RecyclerItemAndroidtvAppBindingImpl) recyclerItemAndroidtvAppBinding;
        bindingImpl.onItemClickListener = clickListener;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x40L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.requestRebind();
        recyclerItemAndroidtvAppBinding.setOnItemSelectListener(new AndroidTvClickListener(this, deviceListAdapter, 1));
    }

    public final void bind(AndroidTVApp androidTVApp) {
        int n;
        BrowseViewModel viewModel = this.viewModel;
        viewModel.name.setOrPostValue(androidTVApp.getName());
        // The code treats a resource id of 0 as no icon for this app, and isSelecting below
        // follows the same test.
        int n2 = AppIcons.getIconResource(androidTVApp.getIcon());
        viewModel.selectedIndex.setOrPostValue(n2);
        viewModel.isSelecting.setOrPostValue(n2 != 0);
        // without an icon the tile gets a background color picked from the name length
        if (n2 == 0) {
            // Name length modulo 10 picks one of ten colors; for example a 7-letter name gives
            // app_background_7 and a 13-letter name gives app_background_3. Length is never
            // negative, so the default branch only ever sees 9.
            switch (androidTVApp.getName().length() % 10) {
                case 0: {
                    n = R.color.app_background_0;
                    break;
                }
                case 1: {
                    n = R.color.app_background_1;
                    break;
                }
                case 2: {
                    n = R.color.app_background_2;
                    break;
                }
                case 3: {
                    n = R.color.app_background_3;
                    break;
                }
                case 4: {
                    n = R.color.app_background_4;
                    break;
                }
                case 5: {
                    n = R.color.app_background_5;
                    break;
                }
                case 6: {
                    n = R.color.app_background_6;
                    break;
                }
                case 7: {
                    n = R.color.app_background_7;
                    break;
                }
                case 8: {
                    n = R.color.app_background_8;
                    break;
                }
                default: {
                    n = R.color.app_background_9;
                }
            }
            viewModel.textColor.setOrPostValue(n);
        }
        // Favorites get the filled star, all other apps the empty one.
        viewModel.starIcon.setOrPostValue(androidTVApp.isFavorite() ? R.mipmap.ic_star_fill : R.mipmap.ic_star_empty);
        RecyclerItemAndroidtvAppBinding recyclerItemAndroidtvAppBinding = this.binding;
        RecyclerItemAndroidtvAppBindingImpl recyclerItemAndroidtvAppBindingImpl = (RecyclerItemAndroidtvAppBindingImpl)recyclerItemAndroidtvAppBinding;
        // Points the binding at the refilled view model and, as in the constructor, flags it dirty
        // under lock and requests a rebind so the new values reach the views.
        recyclerItemAndroidtvAppBindingImpl.viewModel = this.viewModel;
        synchronized (recyclerItemAndroidtvAppBindingImpl) {
            recyclerItemAndroidtvAppBindingImpl.dirtyFlags |= 128L;
        }
        recyclerItemAndroidtvAppBindingImpl.notifyPropertyChanged(23);
        recyclerItemAndroidtvAppBindingImpl.requestRebind();
    }
}
