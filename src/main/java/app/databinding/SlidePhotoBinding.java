/*
 * Gives the slideshow layout typed handles on its views without binding any data. The public
 * constructor has ViewDataBinding.mapBindings fill a five-slot array from the view tree, and the
 * private constructor casts each slot into its field. It then registers the binding on the root
 * and schedules the empty binding pass that ViewsOnlyBinding supplies.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import solmenia.vizio.smartcast.remote.R;

/** Slideshow screen: the photo pager and its play/pause, next and previous controls. Nothing is bound. */
public final class SlidePhotoBinding extends ViewsOnlyBinding {
    public static final SparseIntArray sViewsWithIds;
    public final ViewPager2 viewPager;
    public final ImageButton btnPrevious;
    public final ImageButton btnPlay;
    public final ImageButton btnNext;

    static {
        // Each id's value is the array slot its view lands in; slot 0 is the root, which is why
        // mapBindings is asked for five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.btn_previous, 2);
        sViewsWithIds.put(R.id.btn_play, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }

    public SlidePhotoBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private SlidePhotoBinding(View root, Object[] bindings) {
        super(root);
        ((View) bindings[0]).setTag(null);
        viewPager = (ViewPager2) bindings[1];
        btnPrevious = (ImageButton) bindings[2];
        btnPlay = (ImageButton) bindings[3];
        btnNext = (ImageButton) bindings[4];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
