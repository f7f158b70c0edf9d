/*
 * Declares only the root view and the star listener setter that the row holder calls.
 */
package databinding;

import android.view.View;

/** Row of a Fire TV app; the mapper binds its layout with app.databinding.IconButtonBinding. */
public interface RecyclerItemFiretvAppBinding {
    View getRoot();

    void setButtonClickListener(View.OnClickListener buttonClickListener);
}
