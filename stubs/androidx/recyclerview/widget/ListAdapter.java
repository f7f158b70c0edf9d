// Stand-in for androidx.recyclerview.widget.ListAdapter: holds a copy of the submitted list, notifies what changed.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback diffCallback;
    private List list = Collections.emptyList();
    private List submitted;

    protected ListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    public T getItem(int position) {
        return (T) list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // Diffs at once on this thread and reloads everything on any size or identity change, while
    // AndroidX diffs in the background and reports inserts, moves and removals.
    public void submitList(List<T> newList) {
        if (newList == submitted) {
            return;
        }
        submitted = newList;
        List old = list;
        list = newList == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList(newList));
        boolean sameItems = old.size() == list.size();
        for (int i = 0; i < old.size() && sameItems; i++) {
            sameItems = diffCallback.areItemsTheSame(old.get(i), list.get(i));
        }
        if (!sameItems) {
            notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < old.size(); i++) {
            if (!diffCallback.areContentsTheSame(old.get(i), list.get(i))) {
                notifyItemChanged(i);
            }
        }
    }
}
