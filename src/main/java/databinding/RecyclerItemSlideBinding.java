/*
 * Abstract binding that exposes the slide's ImageView. RecyclerItemSlideBindingImpl fills that
 * view from the view model's item by loading the media path as an image.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** Full-page photo slide. */
public abstract class RecyclerItemSlideBinding extends ViewDataBinding {
    public final ImageView photoView;

    protected RecyclerItemSlideBinding(Object bindingComponent, View root, int localFieldCount, ImageView photoView) {
        super(bindingComponent, root, localFieldCount);
        this.photoView = photoView;
    }
}
