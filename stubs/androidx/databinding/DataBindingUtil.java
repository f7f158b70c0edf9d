// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, an AAR): inflates a layout and
// returns its binding, picked by the app's binding mapper.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.DataBinderMapperImpl;

@SuppressWarnings("unchecked")
public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        // bindingComponent is ignored here; androidx passes it to the generated binding.
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) bind(root, layoutId);
    }

    /** Sets the layout as the activity's content and binds it. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    private static ViewDataBinding bind(View root, int layoutId) {
        Object existing = root.getTag(solmenia.vizio.smartcast.remote.R.id.dataBinding);
        if (existing instanceof ViewDataBinding) {
            return (ViewDataBinding) existing;
        }
        return DataBinderMapperImpl.getDataBinder(root, layoutId);
    }
}
