/*
 * Maps the header layout's single view and clears its tag, then tags the root with this binding so
 * that the binding can be found from the root view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import solmenia.vizio.smartcast.remote.R;

/** Section header row: one text, set by the adapter. Nothing is bound. */
public final class RecyclerItemHeaderBinding extends app.databinding.ViewsOnlyBinding {
    public final TextView titleText;

    public RecyclerItemHeaderBinding(View root) {
        // One view is mapped, the title text.
        this(root, ViewDataBinding.mapBindings(root, 1, null, null));
    }

    private RecyclerItemHeaderBinding(View root, Object[] bindings) {
        super(root);
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
