// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: each page holds its fragment.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps every created fragment for good and saves no fragment state, unlike AndroidX, which drops
 * off-screen fragments and restores their saved state.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentManager fragmentManager;
    private final Fragment ownerFragment;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentStateAdapter(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
        ownerFragment = fragment;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        return new RecyclerView.ViewHolder(container) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
        }
        ViewGroup container = (ViewGroup) holder.itemView;
        if (isInOwnerView(container)) {
            place(fragment, container, position);
            return;
        }
        Fragment page = fragment;
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                container.removeOnAttachStateChangeListener(this);
                if (fragments.get(position) == page) {
                    place(page, container, position);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        for (int i = 0; i < fragments.size(); i++) {
            View view = fragments.valueAt(i).getView();
            if (view != null && view.getParent() == holder.itemView) {
                fragmentManager.beginTransaction().remove(fragments.valueAt(i)).commitNow();
            }
        }
    }

    /** The fragment manager finds a page container only inside its owner's view. */
    private boolean isInOwnerView(View container) {
        View root = ownerFragment.getView();
        for (View v = container; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }

    private void place(Fragment fragment, ViewGroup container, int position) {
        View view = fragment.getView();
        if (fragment.isAdded() && view != null && view.getParent() == container) {
            return;
        }
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitNow();
        }
        fragmentManager.beginTransaction().add(container.getId(), fragment, "f" + position).commitNow();
    }
}
