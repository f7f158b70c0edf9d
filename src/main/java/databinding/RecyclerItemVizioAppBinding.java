/*
 * Provides the row's root view and a setter for the button's click listener.
 */
package databinding;

import android.view.View;

/** Row of a Vizio app; the mapper binds its layout with app.databinding.IconButtonBinding. */
public interface RecyclerItemVizioAppBinding {
    View getRoot();

    void setButtonClickListener(View.OnClickListener buttonClickListener);
}
