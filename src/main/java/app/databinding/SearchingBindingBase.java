/*
 * Abstract binding base for the device search screen. It holds the list of found devices, a status
 * text, a close button and an ad container, plus a device-list view model whose setter rebinds the
 * screen.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.gdrive.ListDeviceViewModel;

/** Device search screen: found TVs, status and message texts, close button and ad slot. */
public abstract class SearchingBindingBase extends ViewDataBinding {
    public final ImageButton closeButton;
    public final LinearLayout adsLayout;
    public final RecyclerView recyclerView;
    public final TextView statusText;
    public ListDeviceViewModel viewModel;

    protected SearchingBindingBase(Object bindingComponent, View root, ImageButton closeButton,
            LinearLayout adsLayout, RecyclerView recyclerView, TextView statusText) {
        // Two observable fields.
        super(bindingComponent, root, 2);
        this.closeButton = closeButton;
        this.adsLayout = adsLayout;
        this.recyclerView = recyclerView;
        this.statusText = statusText;
    }

    public void setViewModel(ListDeviceViewModel viewModel) {
        this.viewModel = viewModel;
        // invalidateAll marks every binding dirty, so each expression bound to the model is
        // re-evaluated on the next pass.
        invalidateAll();
    }
}
