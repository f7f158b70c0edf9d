// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, an AAR): maps a layout's tagged
// and id'd views, observes the LiveData the binding registers and re-runs executeBindings on the main looper.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import solmenia.vizio.smartcast.remote.R;

public abstract class ViewDataBinding {
    private final View root;
    private final FieldListener[] fieldListeners;
    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindTask = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private boolean executing;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    /** Walks the tree: the root's "layout/..._N" tag gives slot N, "binding_N" tags give N, else the id's slot. */
    public static Object[] mapBindings(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        // includes is ignored here, unlike androidx, which uses it to bind the views of included
        // layouts.
        Object[] bindings = new Object[numBindings];
        mapViews(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && view.getTag(R.id.dataBinding) instanceof ViewDataBinding) {
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            String text = (String) tag;
            index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Schedules one executePendingBindings on the main looper; repeated requests before it runs coalesce. */
    public void requestRebind() {
        // androidx also skips the rebind while a set lifecycle owner is below STARTED; this stub
        // always schedules it.
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // This stub always posts to a main-thread Handler; androidx posts to the Choreographer's
        // next frame instead.
        mainHandler.post(rebindTask);
    }

    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    /** Observes liveData for slot localFieldId (with the lifecycle owner, once one is set); null unregisters. */
    public boolean updateLiveDataRegistration(int localFieldId, Object liveData) {
        FieldListener listener = fieldListeners[localFieldId];
        if (listener != null && listener.target == liveData) {
            return false;
        }
        if (listener != null) {
            listener.unregister();
            fieldListeners[localFieldId] = null;
        }
        if (liveData == null) {
            return false;
        }
        listener = new FieldListener(localFieldId, (LiveData<?>) liveData);
        fieldListeners[localFieldId] = listener;
        listener.register();
        return true;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        for (FieldListener listener : fieldListeners) {
            if (listener != null) {
                listener.unregister();
            }
        }
        lifecycleOwner = owner;
        for (FieldListener listener : fieldListeners) {
            if (listener != null) {
                listener.register();
            }
        }
    }

    public abstract static class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(ViewDataBinding sender, int propertyId);
    }

    private final class FieldListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;
        boolean registered;

        FieldListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void register() {
            if (lifecycleOwner != null && !registered) {
                ((LiveData<Object>) target).observe(lifecycleOwner, this);
                registered = true;
            }
        }

        @SuppressWarnings("unchecked")
        void unregister() {
            if (registered) {
                ((LiveData<Object>) target).removeObserver(this);
                registered = false;
            }
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(localFieldId, target, 0)) {
                requestRebind();
            }
        }
    }
}
