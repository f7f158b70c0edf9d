package app.tvremote.ui;

import databinding.RecyclerItemM3uitemBinding;
import databinding.RecyclerItemM3uitemBindingImpl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import solmenia.app.tvremote.model.M3UItem;
import solmenia.vizio.smartcast.remote.R;

import java.util.List;
import java.util.Random;

import viewmodel.M3uItemViewModel;

/**
 * List adapter whose rows each show an M3U entry's title, URL and logo. While the logo loads, or
 * if it fails to load, a letter tile is shown.
 */
public final class M3uItemAdapter extends ListAdapter<M3UItem, RecyclerView.ViewHolder> {
    public final Context context;
    public final Function1 onItemClick;

    public M3uItemAdapter(Context context, Function1 onItemClick) {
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
        viewModel.title.k(item.getTitle());
        viewModel.url.k(item.getUrl());
        viewModel.logoUrl.k(item.getLogoUrl());
        RecyclerItemM3uitemBindingImpl bindingImpl = (RecyclerItemM3uitemBindingImpl) itemHolder.binding;
        bindingImpl.viewModel = itemHolder.viewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 8L;
        }
        bindingImpl.s(23);
        bindingImpl.R();

        // placeholder: first letter of the title on a rounded tile of a random color
        String title = StringsKt.trim(item.getTitle()).toString();
        // An empty title gives a single space as the letter.
        String letter = title.length() > 0 ? String.valueOf(title.charAt(0)) : " ";
        s5.b_2 builder = new s5.b_2();
        builder.f = true;
        builder.c = Typeface.DEFAULT;
        Context context = itemHolder.adapter.context;
        // Converts 23 dp to pixels, truncated to whole pixels. At 480 dpi this is 480 / 160 × 23 =
        // 69; at 420 dpi, 60.375 becomes 60.
        float radius = (int) ((float) context.getResources().getDisplayMetrics().densityDpi / 160 * 23.0F);
        // RoundRectShape takes eight outer radii, an x and y pair per corner. The null inset and
        // inner radii give a solid tile.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        builder.d = new RoundRectShape(radii, null, null);
        s5.a_2 colorGenerator = s5.a_2.c;
        Random random = colorGenerator.b;
        List colors = colorGenerator.a;
        // A new color is drawn on each bind, so the same entry can change color when it scrolls
        // back into view.
        builder.b = (Integer) colors.get(random.nextInt(colors.size()));
        builder.a = letter;
        s5.c_2 placeholder = new s5.c_2(builder);

        com.bumptech.glide.m_2 request = (com.bumptech.glide.m_2) com.bumptech.glide.b_2.d(itemHolder.adapter.context)
                .o(item.getLogoUrl()).e(q3.p_2.a);
        // The shared request options are built on the first bind only and kept in a static field
        // for every later row.
        if (d4.e_2.i0 == null) {
            d4.a_2 options = new d4.e_2();
            d4.e_2.i0 = (d4.e_2) ((d4.e_2) options.A(new x3.j_2())).b();
        }
        request.E_2(((d4.e_2) d4.e_2.i0.p(placeholder)).g(placeholder)).H(itemHolder.binding.logoImage);
    }
}
