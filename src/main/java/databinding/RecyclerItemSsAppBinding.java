/*
 * Gives callers the row's root view and a way to set its button listener.
 */
package databinding;

import android.view.View;

/** Row of a Samsung app; the mapper binds its layout with app.databinding.IconButtonBinding. */
public interface RecyclerItemSsAppBinding {
    View getRoot();

    void setButtonClickListener(View.OnClickListener buttonClickListener);
}
