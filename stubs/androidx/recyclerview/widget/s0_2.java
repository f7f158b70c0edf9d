// Stand-in for the app's obfuscated name of androidx.recyclerview.widget.ListAdapter: submitList
// replaces the shown list and notifies the changes found with the item callback; a(position) = getItem.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class s0_2 extends c1_2 {
    @SuppressWarnings("rawtypes")
    private final DiffUtil.ItemCallback diffCallback;
    private List<Object> list = Collections.emptyList();
    private List<?> submitted;

    @SuppressWarnings("rawtypes")
    public s0_2(DiffUtil.ItemCallback diffCallback) {
        this.diffCallback = diffCallback;
    }

    public Object a(int position) {
        return list.get(position);
    }

    protected Object getItem(int position) {
        return a(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<Object> getCurrentList() {
        return list;
    }

    public void submitList(List<?> newList) {
        submitList(newList, null);
    }

    @SuppressWarnings("unchecked")
    public void submitList(List<?> newList, Runnable commitCallback) {
        if (newList != submitted) {
            submitted = newList;
            List<Object> old = list;
            list = newList == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(newList));
            if (old.isEmpty() && !list.isEmpty()) {
                notifyItemRangeInserted(0, list.size());
            } else if (list.isEmpty() && !old.isEmpty()) {
                notifyItemRangeRemoved(0, old.size());
            } else if (old.size() == list.size()) {
                boolean same = true;
                for (int i = 0; i < old.size() && same; i++) {
                    same = diffCallback.areItemsTheSame(old.get(i), list.get(i));
                }
                if (!same) {
                    notifyDataSetChanged();
                } else {
                    for (int i = 0; i < old.size(); i++) {
                        if (!diffCallback.areContentsTheSame(old.get(i), list.get(i))) {
                            notifyItemChanged(i);
                        }
                    }
                }
            } else {
                notifyDataSetChanged();
            }
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
