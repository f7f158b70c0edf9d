/*
 * Lists M3U playlist entries, with ListAdapter diffing the rows of whatever list is submitted.
 * Each bind copies the entry's title, URL and logo URL into the holder's M3uItemViewModel and
 * rebinds. It then builds a rounded letter tile from the title and asks Glide to load the logo
 * into the row's image, showing that tile while loading and on failure. Holders keep a reference
 * to this adapter and read its context from it.
 */
package app.tvremote.ui;

import databinding.RecyclerItemM3uitemBinding;
import databinding.RecyclerItemM3uitemBindingImpl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import solmenia.app.tvremote.model.M3UItem;
import solmenia.vizio.smartcast.remote.R;

import viewmodel.M3uItemViewModel;

public final class M3uItemAdapter extends ListAdapter<M3UItem, RecyclerView.ViewHolder> {
    public final Context context;
    public final Function1 onItemClick;

    public M3uItemAdapter(Context context, Function1 onItemClick) {
        // Rows come from submitList; the diff callback decides which rows are redrawn when a new
        // list arrives.
        super(new M3uItemDiffCallback(2));
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerItemM3uitemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_m3uitem, parent, false, null);
        return new M3uItemViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        M3UItem item = this.getItem(position);
        M3uItemViewHolder itemHolder = (M3uItemViewHolder) holder;
        M3uItemViewModel viewModel = itemHolder.viewModel;
        viewModel.title.setOrPostValue(item.getTitle());
        viewModel.url.setOrPostValue(item.getUrl());
        viewModel.logoUrl.setOrPostValue(item.getLogoUrl());
        RecyclerItemM3uitemBindingImpl bindingImpl = (RecyclerItemM3uitemBindingImpl) itemHolder.binding;
        // Attaches the refilled view model, flags the binding dirty under its lock and schedules a
        // rebind.
        bindingImpl.viewModel = itemHolder.viewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 8L;
        }
        bindingImpl.notifyPropertyChanged(23);
        bindingImpl.requestRebind();

        // placeholder: first letter of the title on a rounded tile of a random color
        String title = StringsKt.trim(item.getTitle()).toString();
        // A blank or whitespace-only title trims to empty and gets a single space; for example, '
        // BBC One' trims to 'BBC One' and gives 'B'.
        String letter = title.length() > 0 ? String.valueOf(title.charAt(0)) : " ";
        TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
        builder.bold();
        builder.useFont(Typeface.DEFAULT);
        Context context = itemHolder.adapter.context;
        // Converts 23 dp to pixels, with densityDpi / 160 as the scale: 480 dpi gives 3.0 × 23 =
        // 69, and 420 dpi gives 60.375, which the cast truncates to 60.
        int radius = (int) ((float) context.getResources().getDisplayMetrics().densityDpi / 160 * 23.0F);
        ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
        // A new random color is drawn on every bind, so a row may change color when it is rebound.
        int color = colorGenerator.getRandomColor();
        TextDrawable placeholder = builder.endConfig().buildRoundRect(letter, color, radius);

        RequestBuilder<Drawable> request = Glide.with(itemHolder.adapter.context)
                .load(item.getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The shared request options (centerCropTransform) are built on the first bind only and
        // kept in a static field for every later row.
        RequestOptions options = RequestOptions.centerCropTransform();
        // The letter tile serves as both placeholder and error image; into() on a recycled
        // ImageView replaces any earlier request still aimed at it.
        request.apply(options.placeholder(placeholder).error(placeholder)).into(itemHolder.binding.logoImage);
    }
}
