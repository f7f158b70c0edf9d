/*
 * Abstract binding base for a TV-app row that has separate click listeners for the row and for its
 * star button. It implements all five row binding interfaces, so DataBinderMapperImpl can build
 * this same binding class for each of those layouts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import androidx.databinding.ViewDataBinding;
import app.gdrive.SearchViewModel;
import databinding.RecyclerItemFiretvAppBinding;
import databinding.RecyclerItemLgAppBinding;
import databinding.RecyclerItemSonyAppBinding;
import databinding.RecyclerItemSsAppBinding;
import databinding.RecyclerItemVizioAppBinding;

/** TV-app row: icon loaded from a URL, label and a star button. It serves the Fire TV, LG, Sony, Samsung and Vizio app rows. */
public abstract class IconButtonBase extends ViewDataBinding implements RecyclerItemFiretvAppBinding, RecyclerItemLgAppBinding, RecyclerItemSonyAppBinding,
        RecyclerItemSsAppBinding, RecyclerItemVizioAppBinding {
    public final ImageButton button;
    /**
     * There are two listeners: this one for the star button, the next for the whole row.
     */
    public View.OnClickListener mButtonClickListener;
    public View.OnClickListener mRootClickListener;
    public SearchViewModel mViewModel;

    protected IconButtonBase(Object bindingComponent, View root, ImageButton button) {
        // Five observable fields are tracked.
        super(bindingComponent, root, 5);
        this.button = button;
    }

    public abstract void setButtonClickListener(View.OnClickListener buttonClickListener);
}
