// Stand-in for androidx.fragment.app.Fragment: added through a FragmentManager, it follows its host's
// lifecycle (created: onAttach, onCreate, onCreateView with the view put into its container,
// onViewCreated; then onStart/onResume, and back down to onDestroyView/onDestroy/onDetach). It is a
// LifecycleOwner (plus a view LifecycleOwner), a ViewModelStoreOwner and an ActivityResultCaller.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory,
        ActivityResultCaller {
    static final int NONE = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    int state = NONE;
    FragmentActivity host;
    FragmentManager fragmentManager;
    Fragment parentFragment;
    FragmentManager childFragmentManager;
    int containerId;
    String tag;
    boolean added;
    boolean hidden;
    private final int contentLayoutId;
    private Bundle arguments;
    private View view;
    private ViewGroup container;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private ViewOwner viewLifecycleOwner;
    private ViewModelStore viewModelStore;

    public Fragment() {
        this(0);
    }

    public Fragment(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayoutId != 0 ? inflater.inflate(contentLayoutId, container, false) : null;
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

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(requireContext());
    }

    public final LayoutInflater getLayoutInflater() {
        return onGetLayoutInflater(null);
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

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return view;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewLifecycleOwner;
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

    public final Fragment getParentFragment() {
        return parentFragment;
    }

    public final String getTag() {
        return tag;
    }

    public final int getId() {
        return containerId;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isResumed() {
        return state == RESUMED;
    }

    public final boolean isVisible() {
        return isAdded() && !hidden && view != null && view.getVisibility() == View.VISIBLE;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication());
    }

    /** The launcher starts its request through the host activity when launched. */
    @Override
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                requireActivity().getActivityResultRegistry().register("fragment_rq", contract, callback).launch(input);
            }
        };
    }

    /** Moves this fragment step by step to the target state. */
    void moveTo(int target) {
        while (state < target) {
            if (state == NONE) {
                performCreate();
            } else if (state == CREATED) {
                onStart();
                state = STARTED;
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                if (viewLifecycleOwner != null) {
                    viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                }
                dispatchChildren();
            } else {
                onResume();
                state = RESUMED;
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                if (viewLifecycleOwner != null) {
                    viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                }
                dispatchChildren();
            }
        }
        while (state > target) {
            if (state == RESUMED) {
                state = STARTED;
                dispatchChildren();
                if (viewLifecycleOwner != null) {
                    viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                onPause();
            } else if (state == STARTED) {
                state = CREATED;
                dispatchChildren();
                if (viewLifecycleOwner != null) {
                    viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                onStop();
            } else {
                performDestroy();
            }
        }
    }

    private void dispatchChildren() {
        if (childFragmentManager != null) {
            childFragmentManager.dispatchState(state);
        }
    }

    private void performCreate() {
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        onAttach(host);
        onCreate(null);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        container = containerId != 0 ? fragmentManager.findContainer(containerId) : null;
        if (containerId != 0 && container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                    + " for fragment " + this);
        }
        viewLifecycleOwner = new ViewOwner();
        View created = onCreateView(onGetLayoutInflater(null), container, null);
        state = CREATED;
        if (created != null) {
            view = created;
            if (container != null) {
                container.addView(created);
            }
            if (hidden) {
                created.setVisibility(View.GONE);
            }
            onViewCreated(created, null);
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        } else {
            viewLifecycleOwner = null;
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
        if (view != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        container = null;
        viewLifecycleOwner = null;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        if (viewModelStore != null) {
            viewModelStore.clear();
        }
        onDetach();
    }

    private final class ViewOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
