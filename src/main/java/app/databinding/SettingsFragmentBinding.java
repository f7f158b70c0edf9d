/*
 * Concrete binding for the settings screen. Each view id gets a slot from 1 to 8, the library
 * collects those views into an array, and the private constructor casts each slot into a field and
 * registers the binding on the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import solmenia.vizio.smartcast.remote.R;

/**
 * Settings screen: the vibration switch and the rows for find remote, the five tab shortcuts and the
 * privacy options. Nothing is bound.
 */
public final class SettingsFragmentBinding extends ViewsOnlyBinding {
    /**
     * Slot 0 is left for the root, which mapBindings places by its layout tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final Switch vibrateSwitch;
    public final TextView rowFindRemote;
    public final TextView rowTab1;
    public final TextView rowTab2;
    public final TextView rowTab3;
    public final TextView rowTab4;
    public final TextView rowTab5;
    public final TextView rowPrivacy;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_vibrate, 1);
        sViewsWithIds.put(R.id.row_find_remote, 2);
        sViewsWithIds.put(R.id.row_tab_1, 3);
        sViewsWithIds.put(R.id.row_tab_2, 4);
        sViewsWithIds.put(R.id.row_tab_3, 5);
        sViewsWithIds.put(R.id.row_tab_4, 6);
        sViewsWithIds.put(R.id.row_tab_5, 7);
        sViewsWithIds.put(R.id.row_privacy, 8);
    }

    public SettingsFragmentBinding(View root) {
        // Nine slots: the root plus the eight ids above. An id missing from the layout leaves its
        // slot null, so the matching field is null.
        this(root, ViewDataBinding.mapBindings(root, 9, null, sViewsWithIds));
    }

    /**
     * The root's layout tag is cleared here, after mapBindings has already used it to place the
     * root in slot 0.
     */
    private SettingsFragmentBinding(View root, Object[] bindings) {
        super(root);
        ((View) bindings[0]).setTag(null);
        vibrateSwitch = (Switch) bindings[1];
        rowFindRemote = (TextView) bindings[2];
        rowTab1 = (TextView) bindings[3];
        rowTab2 = (TextView) bindings[4];
        rowTab3 = (TextView) bindings[5];
        rowTab4 = (TextView) bindings[6];
        rowTab5 = (TextView) bindings[7];
        rowPrivacy = (TextView) bindings[8];
        // Stored under R.id.dataBinding so the library can later find this binding from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
