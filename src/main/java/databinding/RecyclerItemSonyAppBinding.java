/*
 * Exposes the row's root view and a setter for its button's click listener.
 */
package databinding;

import android.view.View;

/** Row of a Sony app; the mapper binds its layout with app.databinding.IconButtonBinding. */
public interface RecyclerItemSonyAppBinding {
    View getRoot();

    void setButtonClickListener(View.OnClickListener buttonClickListener);
}
