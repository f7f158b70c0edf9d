/*
 * Runnable aimed at an ImageOnlineFragment that does one of two UI actions chosen by mode. Mode 0
 * expands the search action view when the menu item exists, and any other mode refreshes the
 * fragment's image adapter.
 */
package app.ui.tasks;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;
import solmenia.app.tvremote.ui.fragment.imageonline.ImageOnlineFragment;

import app.tvremote.ui.ImageOnlineAdapter;

public final class ImageOnlineTask implements Runnable {
    public final int mode;

    public final ImageOnlineFragment fragment;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                MenuItem mf = this.fragment.searchMenuItem;
                // A null search menu item is skipped without error.
                if (mf != null)
                    mf.expandActionView();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ImageOnlineAdapter adapter = this.fragment.imageOnlineAdapter;
                // A missing adapter, by contrast, is an error. It throws Kotlin's
                // uninitialized-property exception, so this mode must run only after the fragment
                // has set imageOnlineAdapter.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageOnlineAdapter");
                    throw null;
                }
                adapter.refresh();
                return;
        }
    }

    public ImageOnlineTask(ImageOnlineFragment imageOnlineFragment, int i) {
        this.mode = i;
        this.fragment = imageOnlineFragment;
    }
}
