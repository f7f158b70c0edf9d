// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: each page is a FrameLayout container
// into which the page's fragment (created once per item id by createFragment) is added through the
// owner's FragmentManager, so it follows the owner's lifecycle.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.c1_2;
import androidx.recyclerview.widget.h2_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class FragmentStateAdapter extends c1_2 {
    private final FragmentManager fragmentManager;
    private final Fragment ownerFragment;
    private final FragmentActivity ownerActivity;
    private final Map<Long, Fragment> fragments = new HashMap<>();

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment, null);
    }

    public FragmentStateAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager(), null, activity);
    }

    private FragmentStateAdapter(FragmentManager fragmentManager, Fragment ownerFragment, FragmentActivity ownerActivity) {
        this.fragmentManager = fragmentManager;
        this.ownerFragment = ownerFragment;
        this.ownerActivity = ownerActivity;
        setHasStableIds(true);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final h2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new h2_2(container) {
        };
    }

    @Override
    public final void onBindViewHolder(h2_2 holder, int position) {
        long itemId = getItemId(position);
        Fragment fragment = fragments.get(itemId);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(itemId, fragment);
        }
        ViewGroup container = (ViewGroup) holder.itemView;
        if (isInOwnerView(container)) {
            place(fragment, container, itemId);
        } else {
            Fragment page = fragment;
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    container.removeOnAttachStateChangeListener(this);
                    if (fragments.get(itemId) == page) {
                        place(page, container, itemId);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        for (Iterator<Map.Entry<Long, Fragment>> it = fragments.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Long, Fragment> entry = it.next();
            if (!containsItem(entry.getKey())) {
                if (entry.getValue().isAdded()) {
                    fragmentManager.beginTransaction().remove(entry.getValue()).commitNow();
                }
                it.remove();
            }
        }
    }

    /** The fragment manager finds the page container only inside its owner's view. */
    private boolean isInOwnerView(View container) {
        View root = ownerFragment != null ? ownerFragment.getView()
                : ownerActivity.getWindow().getDecorView();
        for (View v = container; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }

    private void place(Fragment fragment, ViewGroup container, long itemId) {
        View view = fragment.getView();
        if (fragment.isAdded() && view != null && view.getParent() == container) {
            return;
        }
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitNow();
        }
        fragmentManager.beginTransaction().add(container.getId(), fragment, "f" + itemId).commitNow();
    }

    @Override
    public void onViewRecycled(h2_2 holder) {
        for (Fragment fragment : fragments.values()) {
            View view = fragment.getView();
            if (fragment.isAdded() && view != null && view.getParent() == holder.itemView) {
                fragmentManager.beginTransaction().remove(fragment).commitNow();
            }
        }
    }
}
