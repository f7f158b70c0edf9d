// Stand-in for androidx.recyclerview.widget.RecyclerView: a ViewGroup (inflatable from layout XML) that
// creates one view holder per adapter item, binds it and lays the rows out as its LayoutManager says
// (a vertical list by default, a horizontal list, or a grid); every adapter notification re-binds.
// It scrolls by touch drags and scrollToPosition.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebind(positionStart, itemCount);
        }
    };
    private float lastTouch;
    private int contentSize;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            this.adapter.onDetachedFromRecyclerView(this);
        }
        removeAllViews();
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
        }
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(this);
            rebuild();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (ViewHolder holder : holders) {
            if (holder.position == position) {
                return holder;
            }
        }
        return null;
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.position : NO_POSITION;
    }

    public void scrollToPosition(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            boolean vertical = orientation() == VERTICAL;
            scrollBy(vertical ? 0 : holder.itemView.getLeft() - getScrollX(),
                    vertical ? holder.itemView.getTop() - getScrollY() : 0);
        }
    }

    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    /** One holder per item: a holder already showing a position keeps it if the view type still matches. */
    @SuppressWarnings("unchecked")
    private void rebuild() {
        int count = adapter.getItemCount();
        SparseArray<List<ViewHolder>> spare = new SparseArray<>();
        for (ViewHolder holder : holders) {
            List<ViewHolder> list = spare.get(holder.itemViewType);
            if (list == null) {
                spare.put(holder.itemViewType, list = new ArrayList<>());
            }
            list.add(holder);
        }
        ArrayList<ViewHolder> next = new ArrayList<>();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            List<ViewHolder> list = spare.get(type);
            ViewHolder holder = null;
            if (list != null) {
                for (ViewHolder candidate : list) {
                    if (candidate.position == position) {
                        holder = candidate;
                        break;
                    }
                }
                if (holder == null && !list.isEmpty()) {
                    holder = list.get(0);
                }
                list.remove(holder);
            }
            if (holder == null) {
                holder = adapter.createViewHolder(this, type);
            }
            next.add(holder);
        }
        for (int i = 0; i < spare.size(); i++) {
            for (ViewHolder unused : spare.valueAt(i)) {
                unused.position = NO_POSITION;
                adapter.onViewRecycled(unused);
            }
        }
        holders.clear();
        holders.addAll(next);
        removeAllViews();
        for (int position = 0; position < next.size(); position++) {
            ViewHolder holder = next.get(position);
            if (holder.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            addView(holder.itemView);
            adapter.bindViewHolder(holder, position);
        }
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private void rebind(int start, int count) {
        for (int position = start; position < start + count; position++) {
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            if (holder == null || holder.itemViewType != adapter.getItemViewType(position)) {
                rebuild();
                return;
            }
            adapter.bindViewHolder(holder, position);
        }
    }

    private int orientation() {
        return layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).orientation : VERTICAL;
    }

    private int spans() {
        return layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).getSpanCount()) : 1;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return orientation() == VERTICAL ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean vertical = orientation() == VERTICAL;
        int spans = spans();
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int cross = (vertical ? width : height) / spans;
        int crossSpec = MeasureSpec.makeMeasureSpec(Math.max(0, cross), MeasureSpec.EXACTLY);
        int mainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int total = 0;
        int lineSize = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int mainSize = vertical ? lp.height : lp.width;
            int childMain = mainSize >= 0 ? MeasureSpec.makeMeasureSpec(mainSize, MeasureSpec.EXACTLY) : mainSpec;
            boolean wrapCross = (vertical ? lp.width : lp.height) == LayoutParams.WRAP_CONTENT && spans == 1;
            int childCross = wrapCross ? MeasureSpec.makeMeasureSpec(Math.max(0, cross), MeasureSpec.AT_MOST) : crossSpec;
            if (vertical) {
                child.measure(childCross, childMain);
            } else {
                child.measure(childMain, childCross);
            }
            lineSize = Math.max(lineSize, vertical ? child.getMeasuredHeight() : child.getMeasuredWidth());
            widest = Math.max(widest, vertical ? child.getMeasuredWidth() : child.getMeasuredHeight());
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                total += lineSize;
                lineSize = 0;
            }
        }
        contentSize = total;
        int padMain = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int padCross = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int measuredMain = resolveSize(total + padMain, vertical ? heightMeasureSpec : widthMeasureSpec);
        int measuredCross = resolveSize((spans > 1 ? cross * spans : widest) + padCross,
                vertical ? widthMeasureSpec : heightMeasureSpec);
        setMeasuredDimension(vertical ? measuredCross : measuredMain, vertical ? measuredMain : measuredCross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = orientation() == VERTICAL;
        int spans = spans();
        int cross = ((vertical ? r - l - getPaddingLeft() - getPaddingRight() : b - t - getPaddingTop() - getPaddingBottom())) / spans;
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        int lineSize = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int offset = (i % spans) * cross + (vertical ? getPaddingLeft() : getPaddingTop());
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (vertical) {
                child.layout(offset, main, offset + w, main + h);
            } else {
                child.layout(main, offset, main + w, offset + h);
            }
            lineSize = Math.max(lineSize, vertical ? h : w);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                main += lineSize;
                lineSize = 0;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = touchCoordinate(event);
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(touchCoordinate(event) - lastTouch) > 16;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float now = touchCoordinate(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int delta = (int) (lastTouch - now);
            boolean vertical = orientation() == VERTICAL;
            int viewport = vertical ? getHeight() : getWidth();
            int current = vertical ? getScrollY() : getScrollX();
            int target = Math.max(0, Math.min(current + delta, contentSize - viewport));
            scrollTo(vertical ? 0 : target, vertical ? target : 0);
        }
        lastTouch = now;
        return true;
    }

    private float touchCoordinate(MotionEvent event) {
        return orientation() == VERTICAL ? event.getY() : event.getX();
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        long itemId = NO_ID;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getAbsoluteAdapterPosition() {
            return position;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        public final long getItemId() {
            return itemId;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();
        private boolean hasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            this.hasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return hasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.itemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            holder.itemId = hasStableIds ? getItemId(position) : NO_ID;
            onBindViewHolder(holder, position);
        }

        public void onViewRecycled(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final boolean hasObservers() {
            return !observers.isEmpty();
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    /** Told of adapter changes; every change other than a range change defaults to onChanged(). */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }

    public abstract static class LayoutManager {
    }
}
