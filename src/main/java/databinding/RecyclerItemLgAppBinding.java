/*
 * Declares only the root view and the star listener setter that the row holder calls.
 */
package databinding;

import android.view.View;

/** Row of a LG app; the mapper binds its layout with app.databinding.IconButtonBinding. */
public interface RecyclerItemLgAppBinding {
    View getRoot();

    void setButtonClickListener(View.OnClickListener buttonClickListener);
}
