// Stand-in for androidx.fragment.app.Fragment: follows its host's lifecycle, its view put into its container.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    static final int NONE = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    int state = NONE;
    FragmentActivity host;
    FragmentManager fragmentManager;
    FragmentManager childFragmentManager;
    int containerId;
    String tag;
    boolean added;
    private Bundle arguments;
    private View view;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private ViewOwner viewOwner;
    private ViewModelStore viewModelStore;

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDetach() {
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(requireContext());
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public View getView() {
        return view;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewOwner;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(this);
            childFragmentManager.dispatchState(state);
        }
        return childFragmentManager;
    }

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    /** Each launch goes through the host activity, which hands the result to the callback. */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        // There is no check on when this is called, unlike the library, which throws
        // IllegalStateException if a fragment registers after it is created; here each launch
        // registers afresh with the activity.
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                requireActivity().registerForActivityResult(contract, callback).launch(input);
            }
        };
    }

    /** Moves this fragment one step at a time to the target state; child fragments follow it. */
    void moveTo(int target) {
        while (state != target) {
            if (state == NONE) {
                performCreate();
            } else if (state < target) {
                if (++state == STARTED) {
                    onStart();
                } else {
                    onResume();
                }
                Lifecycle.Event up = state == STARTED ? Lifecycle.Event.ON_START : Lifecycle.Event.ON_RESUME;
                lifecycle.handleLifecycleEvent(up);
                if (viewOwner != null) {
                    viewOwner.registry.handleLifecycleEvent(up);
                }
                dispatchChildren();
            } else if (state == CREATED) {
                performDestroy();
            } else {
                Lifecycle.Event down = state-- == RESUMED ? Lifecycle.Event.ON_PAUSE : Lifecycle.Event.ON_STOP;
                dispatchChildren();
                if (viewOwner != null) {
                    viewOwner.registry.handleLifecycleEvent(down);
                }
                lifecycle.handleLifecycleEvent(down);
                if (down == Lifecycle.Event.ON_PAUSE) {
                    onPause();
                } else {
                    onStop();
                }
            }
        }
    }

    private void dispatchChildren() {
        if (childFragmentManager != null) {
            childFragmentManager.dispatchState(state);
        }
    }

    private void performCreate() {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycle = new LifecycleRegistry(this);
        }
        onAttach(host);
        // Saved state is always null here, so onCreate, onCreateView and onViewCreated never get a
        // restored Bundle, unlike the library when it recreates a fragment.
        onCreate(null);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        ViewGroup container = containerId != 0 ? fragmentManager.findContainer(containerId) : null;
        if (containerId != 0 && container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                    + " for fragment " + this);
        }
        viewOwner = new ViewOwner();
        view = onCreateView(onGetLayoutInflater(null), container, null);
        state = CREATED;
        if (view == null) {
            viewOwner = null;
        } else {
            if (container != null) {
                container.addView(view);
            }
            onViewCreated(view, null);
            viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        onViewReady();
        dispatchChildren();
    }

    /** Hook for DialogFragment, run once the view is created. */
    void onViewReady() {
    }

    private void performDestroy() {
        state = NONE;
        dispatchChildren();
        if (viewOwner != null) {
            viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        viewOwner = null;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (viewModelStore != null) {
            // Clears the store on every destroy, while the library keeps a fragment's
            // ViewModelStore across a configuration change of its activity.
            viewModelStore.clear();
        }
        onDetach();
    }

    private static final class ViewOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
