// Stand-in for androidx.viewpager2.widget.ViewPager2: shows the adapter's current page.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ViewPager2 extends FrameLayout {
    private RecyclerView.Adapter adapter;
    private int currentItem;
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            clearPages();
            showCurrent();
        }
    };

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            clearPages();
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            showCurrent();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    // smoothScroll is ignored, and the page switches at once.
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item != currentItem) {
            currentItem = item;
            showCurrent();
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                callback.onPageSelected(item);
            }
        }
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    private void showCurrent() {
        if (adapter.getItemCount() == 0) {
            return;
        }
        currentItem = Math.min(currentItem, adapter.getItemCount() - 1);
        RecyclerView.ViewHolder holder = pages.get(currentItem);
        if (holder == null) {
            holder = adapter.createViewHolder(this, adapter.getItemViewType(currentItem));
            pages.put(currentItem, holder);
            addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.bindViewHolder(holder, currentItem);
        }
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).itemView.setVisibility(pages.keyAt(i) == currentItem ? View.VISIBLE : View.GONE);
        }
    }

    private void clearPages() {
        for (int i = 0; i < pages.size(); i++) {
            removeView(pages.valueAt(i).itemView);
            adapter.onViewRecycled(pages.valueAt(i));
        }
        pages.clear();
    }

    // Only onPageSelected exists here, while AndroidX also has onPageScrolled and
    // onPageScrollStateChanged.
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
