/*
 * Feeds one RecyclerView with a mixed list of String headers, seven kinds of TV app or channel
 * models, and native ads. getItemViewType maps each element's class to a view type, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder looks the type up
 * again and casts both the holder and the element before filling the row. App holders are given
 * the adapter itself, so their click listeners can call onItemClick or onItemSelect with the row
 * position. The list is held by reference, and the adapter issues no change notifications of its
 * own.
 */
package app.tvremote.ui;

import databinding.RecyclerItemAndroidtvAppBinding;
import databinding.RecyclerItemFiretvAppBinding;
import databinding.RecyclerItemHeaderBinding;
import databinding.RecyclerItemLgAppBinding;
import databinding.RecyclerItemNativeAdBinding;
import databinding.RecyclerItemRokuChannelBinding;
import databinding.RecyclerItemRokuChannelBindingImpl;
import databinding.RecyclerItemSonyAppBinding;
import databinding.RecyclerItemSsAppBinding;
import databinding.RecyclerItemVizioAppBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;
import solmenia.app.tvremote.model.AndroidTVApp;
import solmenia.app.tvremote.model.FireTVApp;
import solmenia.app.tvremote.model.LGApp;
import solmenia.app.tvremote.model.RokuChannel;
import solmenia.app.tvremote.model.SonyApp;
import solmenia.app.tvremote.model.SsApp;
import solmenia.app.tvremote.model.VizioApp;
import solmenia.vizio.smartcast.remote.R;

import java.util.ArrayList;
import java.util.List;

import viewmodel.RokuChannelItemViewModel;

public final class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Display order equals list order, and each element's class alone decides its row type; the
     * field is public and mutable, so whoever swaps or edits it must also notify the adapter.
     */
    public List<Object> items;
    /**
     * Both callbacks take the row position as a boxed Integer; onItemClick serves action 0
     * listeners and onItemSelect serves all others.
     */
    public final Function1 onItemClick, onItemSelect;

    /**
     * The caller's list is kept, not copied, so its later edits show up here.
     */
    public DeviceListAdapter(ArrayList<Object> items, Function1 onItemClick, Function1 onItemSelect) {
        super();
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemSelect = onItemSelect;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // 0 is a header, 1-7 are the TV app types, 8 is a native ad
    @Override
    public int getItemViewType(int position) {
        // Positions outside the list fall back to 0, the header type; for example, position 5 in a
        // five-element list returns 0.
        if (position >= 0 && position < this.items.size()) {
            Object item = this.items.get(position);
            if (item instanceof String) {
                return 0;
            }
            if (item instanceof RokuChannel) {
                return 1;
            }
            if (item instanceof SsApp) {
                return 2;
            }
            if (item instanceof LGApp) {
                return 3;
            }
            if (item instanceof FireTVApp) {
                return 4;
            }
            if (item instanceof SonyApp) {
                return 5;
            }
            if (item instanceof VizioApp) {
                return 6;
            }
            if (item instanceof AndroidTVApp) {
                return 7;
            }
            // Every element that matches none of the checks above gets 8, whether it is a NativeAd
            // or not; a null element also lands here because instanceof is false for null.
            return 8;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Java matches cases by value, not by order, so the default listed before cases 7 to 1
        // still catches only types other than 0 to 7.
        switch (viewType) {
            case 0: {
                // attachToParent is false because RecyclerView adds the row view itself.
                RecyclerItemHeaderBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.recycler_item_header, parent, false, null);
                return new HeaderViewHolder(binding);
            }
            default: {
                RecyclerItemNativeAdBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.recycler_item_native_ad, parent, false, null);
                return new NativeAdViewHolder(binding);
            }
            case 7: {
                RecyclerItemAndroidtvAppBinding binding = DataBindingUtil.inflate(
                        inflater, R.layout.recycler_item_androidtv_app, parent, false, null);
                // App holders receive this adapter so their listeners can reach the callbacks.
                return new AndroidTvViewHolder(this, binding);
            }
            case 6: {
                RecyclerItemVizioAppBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.recycler_item_vizio_app, parent, false, null);
                return new VizioAppViewHolder(this, binding);
            }
            case 5: {
                RecyclerItemSonyAppBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.recycler_item_sony_app, parent, false, null);
                return new SonyAppViewHolder(this, binding);
            }
            case 4: {
                RecyclerItemFiretvAppBinding binding = DataBindingUtil.inflate(
                        inflater, R.layout.recycler_item_firetv_app, parent, false, null);
                return new FireTvAppViewHolder(this, binding);
            }
            case 3: {
                RecyclerItemLgAppBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.recycler_item_lg_app, parent, false, null);
                return new LgAppViewHolder(this, binding);
            }
            case 2: {
                RecyclerItemSsAppBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.recycler_item_ss_app, parent, false, null);
                return new SsAppViewHolder(this, binding);
            }
            case 1: {
                RecyclerItemRokuChannelBinding binding = DataBindingUtil.inflate(
                        inflater, R.layout.recycler_item_roku_channel, parent, false, null);
                return new RokuChannelViewHolder(this, binding);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = null;
        // An out-of-range position or a null element returns early, leaving the holder showing
        // whatever it was last bound to.
        if (position >= 0 && position < this.items.size()) {
            item = this.items.get(position);
        }
        if (item == null) {
            return;
        }
        // The casts rely on RecyclerView binding a holder only to a position of the view type it
        // was created for.
        switch (this.getItemViewType(position)) {
            case 0: {
                ((HeaderViewHolder) holder).binding.titleText.setText((String) item);
                break;
            }
            case 7: {
                ((AndroidTvViewHolder) holder).bind((AndroidTVApp) item);
                break;
            }
            case 6: {
                ((VizioAppViewHolder) holder).bind((VizioApp) item);
                break;
            }
            case 5: {
                ((SonyAppViewHolder) holder).bind((SonyApp) item);
                break;
            }
            case 4: {
                ((FireTvAppViewHolder) holder).bind((FireTVApp) item);
                break;
            }
            case 3: {
                ((LgAppViewHolder) holder).bind((LGApp) item);
                break;
            }
            case 2: {
                ((SsAppViewHolder) holder).bind((SsApp) item);
                break;
            }
            case 1: {
                // Roku rows are filled here rather than in a holder bind method: the id and
                // favorite star go into the holder's own view model, which is then attached to the
                // binding.
                RokuChannelViewHolder channelHolder = (RokuChannelViewHolder) holder;
                RokuChannel channel = (RokuChannel) item;
                RokuChannelItemViewModel viewModel = channelHolder.viewModel;
                viewModel.channelId.setOrPostValue(channel.getId());
                viewModel.starIcon.setOrPostValue(channel.isFavorite() ? R.mipmap.ic_star_fill : R.mipmap.ic_star_empty);
                RecyclerItemRokuChannelBindingImpl bindingImpl = (RecyclerItemRokuChannelBindingImpl) channelHolder.binding;
                bindingImpl.viewModel = channelHolder.viewModel;
                // The dirty flag is set under the binding's lock, as in the other holders, before
                // the rebind request.
                synchronized (bindingImpl) {
                    bindingImpl.dirtyFlags |= 0x10L;
                }
                // let the binding pick up the new view model
                bindingImpl.notifyPropertyChanged(23);
                bindingImpl.requestRebind();
                break;
            }
            default: {
                // Any element that reached type 8 must be a NativeAd, or this cast throws
                // ClassCastException.
                NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
                NativeAd ad = (NativeAd) item;
                RecyclerItemNativeAdBinding binding = adHolder.binding;
                binding.templateView.setNativeAd(ad);
                binding.templateView.getTemplateTypeName();
            }
        }
    }
}
