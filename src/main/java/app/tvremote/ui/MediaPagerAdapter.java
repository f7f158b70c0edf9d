/*
 * Supplies the two pages of a ViewPager2, an all-media page and a folder page, and gives both the
 * same is_photo flag taken from the constructor.
 */
package app.tvremote.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import base.BaseFragment;

import solmenia.app.tvremote.ui.fragment.gallery.AllMediaFragment;

import gallery.MediaFolderFragment;

public final class MediaPagerAdapter extends FragmentStateAdapter {
    public final boolean isPhoto;

    public MediaPagerAdapter(Fragment fragment, boolean isPhoto) {
        super(fragment);
        this.isPhoto = isPhoto;
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages; createFragment treats every position other than 0 as the folder
        // page.
        return 2;
    }

    @Override
    public BaseFragment createFragment(int position) {
        boolean isPhoto = this.isPhoto;
        BaseFragment fragment;
        if (position == 0) {
            fragment = new AllMediaFragment();
            Bundle bundle = new Bundle();
            // Each page gets its own fresh Bundle under the same key, so both tabs see the same
            // flag value.
            bundle.putBoolean("is_photo", isPhoto);
            fragment.setArguments(bundle);
        } else {
            fragment = new MediaFolderFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_photo", isPhoto);
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
