// Stand-in for androidx.recyclerview.widget.ListAdapter under its obfuscated name (a = getItem).
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class s0_2 extends c1_2 {
    private final DiffUtil.ItemCallback diffCallback;
    private List list = Collections.emptyList();
    private List submitted;

    public s0_2(DiffUtil.ItemCallback diffCallback) {
        this.diffCallback = diffCallback;
    }

    public Object a(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void submitList(List newList) {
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
