/*
 * Abstract binding that holds only the row's TemplateView, which the constructor sets once. It
 * declares no binding variables, so it has no setters and no dirty flags.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

/** Native-ad row; app.databinding.NativeAdBinding binds it. */
public abstract class RecyclerItemNativeAdBinding extends ViewDataBinding {
    public final TemplateView templateView;

    protected RecyclerItemNativeAdBinding(Object bindingComponent, View root, int localFieldCount,
            TemplateView templateView) {
        super(bindingComponent, root, localFieldCount);
        this.templateView = templateView;
    }
}
