/*
 * Hosts photo or video browsing as a TabLayout with two tabs above a ViewPager2 whose pages come
 * from MediaPagerAdapter, given the "is_photo" flag. Two listeners keep the tabs and the pager in
 * step: selecting a tab moves the pager, and a page change writes its position into
 * TabsViewModel.selectedTab, which the binding watches through the view lifecycle owner. Build the
 * fragment through newInstance so the argument exists, because onCreateView reads it unchecked.
 */
package solmenia.app.tvremote.ui.fragment.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.databinding.TabsBinding;
import app.tvremote.ui.MediaPagerAdapter;
import solmenia.vizio.smartcast.remote.R;
import viewmodel.TabsViewModel;

/** Local photos or videos in two tabs: all of them, and by folder. */
public final class GalleryFragment extends Fragment {
    /** Read access to the media store: READ_MEDIA_* from Android 13, else READ_EXTERNAL_STORAGE. */
    public static final String[] MEDIA_PERMISSIONS = {"android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Rebuilt with every view.
     */
    public TabsBinding binding;

    /**
     * isPhoto true gives photo pages, false gives video pages.
     */
    public static GalleryFragment newInstance(boolean isPhoto) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("is_photo", isPhoto);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation and also serves AudioFragment's list; request code 0, and
        // the result is not handled here.
        requireActivity().requestPermissions(MEDIA_PERMISSIONS, 0);
        binding = new TabsBinding(inflater.inflate(R.layout.tabs, container, false));
        TabsViewModel viewModel = new ViewModelProvider(this).get(TabsViewModel.class);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData-backed binding expressions would not update.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        TabLayout tabs = binding.tabLayout;
        // Tab positions go to the pager as page indexes, so the tab order here must match the
        // adapter's page order.
        tabs.addTab(tabs.newTab().setText(getString(R.string.tab_all_media)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.tab_folders)));
        binding.viewPager.setAdapter(new MediaPagerAdapter(this, getArguments().getBoolean("is_photo")));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for tab-driven moves alike, so selectedTab always follows
                // the visible page.
                viewModel.selectedTab.setValue(position);
            }
        });
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When the page changes, setCurrentItem leads to onPageSelected, which updates
                // selectedTab.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return binding.getRoot();
    }
}
