/*
 * Abstract binding for the channel row layout. It keeps the layout's three views as public fields
 * and passes the binding component, root and observed field count to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** IPTV channel row: logo, title and stream URL. */
public abstract class RecyclerItemM3uitemBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView urlText;

    protected RecyclerItemM3uitemBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoImage,
            TextView titleText, TextView urlText) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.urlText = urlText;
    }
}
