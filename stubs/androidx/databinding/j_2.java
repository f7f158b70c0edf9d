// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, an AAR), under the name the app
// calls: inflates a layout and returns its binding, picked by the app's binding mapper.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.DataBinderMapperImpl;

public final class j_2 {
    private j_2() {
    }

    /** DataBindingUtil.inflate. */
    public static ViewDataBinding L(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent,
            Object bindingComponent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(root, layoutId);
    }

    public static ViewDataBinding L(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return L(inflater, layoutId, parent, attachToParent, null);
    }

    /** DataBindingUtil.setContentView: sets the layout as the activity's content and binds it. */
    public static ViewDataBinding setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    private static ViewDataBinding bind(View root, int layoutId) {
        Object existing = root.getTag(solmenia.vizio.smartcast.remote.R.id.dataBinding);
        if (existing instanceof ViewDataBinding) {
            return (ViewDataBinding) existing;
        }
        return DataBinderMapperImpl.getDataBinder(root, layoutId);
    }
}
