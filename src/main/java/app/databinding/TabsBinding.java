/*
 * Binds a tab layout and view pager to a view model's selectedTab live data. executeBindings
 * registers that live data as observed field 0 and pushes its integer value into the tab layout. A
 * change on the live data sets bit 1 through onFieldChange, invalidateAll sets bit 4, and either
 * one makes the next pass rebind the selected tab.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import adapters.BindingAdapters;

import solmenia.vizio.smartcast.remote.R;

import viewmodel.TabsViewModel;

/**
 * Dirty bits: 1 comes from a selectedTab change, 4 is a full rebind set by invalidateAll. Mask 7 covers bits
 * 1, 2 and 4.
 */
public final class TabsBinding extends TabsBindingBase {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    public TabsBinding(View view) {
        // Three slots: index 0 is the root, index 1 the tab layout, and index 2 the view pager
        // found by id.
        this(view, ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds));
    }

    private TabsBinding(View view, Object[] bindings) {
        super(null, view, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tabLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            // Only field 0 is observed, so any other field id is ignored.
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, since mask 7 in executeBindings includes it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change during executeBindings is kept for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TabsViewModel viewModel = this.viewModel;
        int selectedIndex = 0;
        long tabFlags = dirtyFlags & 7L;
        if (tabFlags != 0L) {
            Integer noValue = null;
            MutableLiveData selectedTab;
            if (viewModel != null) {
                selectedTab = viewModel.selectedTab;
            } else {
                selectedTab = null;
            }
            // Registering null when there is no view model drops any earlier observation of field
            // 0.
            updateLiveDataRegistration(0, selectedTab);
            // A null view model or a null value unboxes to 0, so index 0 is bound.
            selectedIndex = ViewDataBinding.safeUnbox(selectedTab != null ? (Integer) selectedTab.getValue() : noValue);
        }
        if (tabFlags != 0L) {
            // Called on every bind that has bit 1 or 4 set; for example, 4 & 7 = 4 after
            // invalidateAll.
            BindingAdapters.bindSelectedTab(this.tabLayout, selectedIndex);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the view pager is placed by id; slots 0 and 1 are the views whose tags the
        // constructor clears.
        sparseIntArray.put(R.id.view_pager, 2);
    }
}
