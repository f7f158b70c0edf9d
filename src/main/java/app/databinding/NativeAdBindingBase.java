/*
 * Abstract base that adds nothing to RecyclerItemNativeAdBinding; it forwards the binding
 * component, the root, a zero and the template view.
 */
package app.databinding;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

import databinding.RecyclerItemNativeAdBinding;

/** The native-ad row: one TemplateView. */
public abstract class NativeAdBindingBase extends RecyclerItemNativeAdBinding {
    protected NativeAdBindingBase(Object bindingComponent, View root, TemplateView templateView) {
        super(bindingComponent, root, 0, templateView);
    }
}
