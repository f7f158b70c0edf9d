/*
 * Holds the tab strip and pager of a tabbed layout plus the TabsViewModel a subclass reads when it
 * binds; setting the model marks everything dirty so the next binding pass uses it.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import viewmodel.TabsViewModel;

/** Tabs over a pager; the selected tab follows the view model. */
public abstract class TabsBindingBase extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public TabsViewModel viewModel;

    protected TabsBindingBase(Object bindingComponent, View root, TabLayout tabLayout, ViewPager2 viewPager) {
        // The 1 is the number of observable-field slots ViewDataBinding keeps for this binding.
        super(bindingComponent, root, 1);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public void setViewModel(TabsViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }
}
