/*
 * Turns a freshly inflated layout root into its binding object. A static table, filled once when
 * the class loads, maps each layout resource id to a constructor reference. getDataBinder looks
 * the id up, checks that the root carries the tag that binding expects, and only then builds it.
 * Layouts missing from the table give null.
 */
package app.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.function.Function;

import databinding.RecyclerItemAndroidtvAppBindingImpl;
import databinding.RecyclerItemHeaderBinding;
import databinding.RecyclerItemM3uitemBindingImpl;
import databinding.RecyclerItemRokuChannelBindingImpl;
import databinding.RecyclerItemSlideBindingImpl;

import solmenia.vizio.smartcast.remote.R;

/** The app's binding mapper: the binding class of each data-binding layout, checked against the root's tag. */
public final class DataBinderMapperImpl {
    /**
     * Keyed by layout resource id; each value takes the inflated root and returns its binding. It
     * is written only in the static block.
     */
    private static final SparseArray<Function<View, ViewDataBinding>> BINDERS = new SparseArray<>();

    static {
        BINDERS.put(R.layout.remote_control_layout, RemoteControlLayoutBinding::new);
        BINDERS.put(R.layout.playback_controls, PlaybackControlsBinding::new);
        BINDERS.put(R.layout.remote_control, RemoteControlBinding::new);
        BINDERS.put(R.layout.remote_control3, RemoteControlBinding3::new);
        BINDERS.put(R.layout.main_menu, MainMenuBinding::new);
        BINDERS.put(R.layout.recycler_item_native_ad, NativeAdBinding::new);
        BINDERS.put(R.layout.paywall, PaywallBinding::new);
        BINDERS.put(R.layout.trial_paywall, TrialPaywallBinding::new);
        BINDERS.put(R.layout.tabs, TabsBinding::new);
        BINDERS.put(R.layout.empty_layout, EmptyLayoutBinding::new);
        // Five app-row layouts share one binding class, which is why IconButtonBase implements all
        // five row interfaces.
        BINDERS.put(R.layout.recycler_item_firetv_app, IconButtonBinding::new);
        BINDERS.put(R.layout.recycler_item_lg_app, IconButtonBinding::new);
        BINDERS.put(R.layout.recycler_item_sony_app, IconButtonBinding::new);
        BINDERS.put(R.layout.recycler_item_ss_app, IconButtonBinding::new);
        BINDERS.put(R.layout.recycler_item_vizio_app, IconButtonBinding::new);
        BINDERS.put(R.layout.loading_list, LoadingListBinding::new);
        BINDERS.put(R.layout.progress_list, ProgressListBinding::new);
        BINDERS.put(R.layout.searching, SearchingBinding::new);
        BINDERS.put(R.layout.button, ButtonBinding::new);
        BINDERS.put(R.layout.bottom_sheet, BottomSheetBinding::new);
        BINDERS.put(R.layout.dual_text, DualTextBinding::new);
        BINDERS.put(R.layout.card_text, CardTextBinding::new);
        BINDERS.put(R.layout.progress, ProgressBinding::new);
        BINDERS.put(R.layout.slide_photo, SlidePhotoBinding::new);
        BINDERS.put(R.layout.settings_fragment, SettingsFragmentBinding::new);
        BINDERS.put(R.layout.recycler_item_androidtv_app, RecyclerItemAndroidtvAppBindingImpl::new);
        BINDERS.put(R.layout.recycler_item_roku_channel, RecyclerItemRokuChannelBindingImpl::new);
        BINDERS.put(R.layout.recycler_item_header, RecyclerItemHeaderBinding::new);
        BINDERS.put(R.layout.recycler_item_m3uitem, RecyclerItemM3uitemBindingImpl::new);
        BINDERS.put(R.layout.recycler_item_slide, RecyclerItemSlideBindingImpl::new);
    }

    private DataBinderMapperImpl() {
    }

    /** The binding of a freshly inflated layout root, or null for a layout without one. */
    public static ViewDataBinding getDataBinder(View view, int layoutId) {
        // SparseArray.get returns null for an id that was never put.
        Function<View, ViewDataBinding> binder = BINDERS.get(layoutId);
        // Unregistered layouts return before the tag is read, so plain layouts never throw here.
        if (binder == null) {
            return null;
        }
        Object tag = view.getTag();
        // A registered layout whose root has no tag is treated as an error, not as a layout
        // without a binding.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Resolves the id back to its resource name, for example main_menu for R.layout.main_menu.
        String name = view.getResources().getResourceEntryName(layoutId);
        // The tag must match exactly: for main_menu only "layout/main_menu_0" passes, and any
        // other tag throws with the layout name and the tag received.
        if (!tag.equals("layout/" + name + "_0")) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // Reached only after both checks, so each binding constructor gets a root whose tag has
        // already matched.
        return binder.apply(view);
    }
}
