// Stand-in for androidx.recyclerview.widget.DiffUtil (its ItemCallback).
package androidx.recyclerview.widget;

public final class DiffUtil {
    private DiffUtil() {
    }

    /**
     * AndroidX's ItemCallback also has getChangePayload, which gives null by default.
     */
    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}
