/*
 * Binds a layout of nine buttons, nine icons and nine labels to a CastItemViewModel, so that one
 * colour from its tintColor LiveData tints every icon and label. The constructor gets thirty views
 * from mapBindings, passes the buttons, icons, ad container and ad template to the base class, and
 * keeps the labels itself. The shared state is a dirty bit mask, guarded by synchronizing on this.
 * onFieldChange sets bit 1 when the observed LiveData changes, and invalidateAll sets 4.
 * executeBindings takes and clears the mask, re-registers the observer and pushes the colour to
 * all eighteen views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.gdrive.CastItemViewModel;

import com.google.android.ads.nativetemplates.TemplateView;

import solmenia.vizio.smartcast.remote.R;

public final class MainMenuBinding extends DataBindingBase {

    /**
     * Maps view ids to slots 19 to 29 of the array mapBindings fills; slots 0 to 18 are not listed
     * here and are found by mapBindings itself.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView textLabel1;
    public final TextView textLabel2;
    public final TextView textLabel3;
    public final TextView textLabel4;
    public final TextView textLabel5;
    public final TextView textLabel6;
    public final TextView textLabel7;
    public final TextView textLabel8;
    public final TextView textLabel9;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public MainMenuBinding(View root) {
        // 30 is the size of the returned array, so indices run 0 to 29.
        this(root, ViewDataBinding.mapBindings(root, 30, null, sViewsWithIds));
    }

    private MainMenuBinding(View view, Object[] objArr) {
        // Buttons come from slots 21 to 29, icons from the odd slots 1 to 17, the ad container
        // from 19 and the ad template from 20; the base class takes them in its own parameter
        // order, so the first argument is slot 24, btn_audio.
        super(null, view, (Button) objArr[24], (Button) objArr[26], (Button) objArr[27], (Button) objArr[28], (Button) objArr[25], (Button) objArr[23], (Button) objArr[21], (Button) objArr[22], (Button) objArr[29], (ImageView) objArr[7], (ImageView) objArr[11], (ImageView) objArr[13], (ImageView) objArr[9], (ImageView) objArr[1], (ImageView) objArr[15], (ImageView) objArr[3], (ImageView) objArr[5], (ImageView) objArr[17], (LinearLayout) objArr[19], (TemplateView) objArr[20]);
        this.menuIcon1.setTag(null);
        this.menuIcon2.setTag(null);
        this.menuIcon3.setTag(null);
        this.menuIcon4.setTag(null);
        this.menuIcon5.setTag(null);
        this.menuIcon6.setTag(null);
        this.menuIcon7.setTag(null);
        this.menuIcon8.setTag(null);
        this.menuIcon9.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        // Labels sit in the even slots after their icons, but the numbering wraps: textLabel1 to
        // textLabel5 are slots 10 to 18, and textLabel6 to textLabel9 are slots 2 to 8.
        TextView textView = (TextView) objArr[10];
        this.textLabel1 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[12];
        this.textLabel2 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[14];
        this.textLabel3 = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) objArr[16];
        this.textLabel4 = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) objArr[18];
        this.textLabel5 = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) objArr[2];
        this.textLabel6 = textView6;
        textView6.setTag(null);
        TextView textView7 = (TextView) objArr[4];
        this.textLabel7 = textView7;
        textView7.setTag(null);
        TextView textView8 = (TextView) objArr[6];
        this.textLabel8 = textView8;
        textView8.setTag(null);
        TextView textView9 = (TextView) objArr[8];
        this.textLabel9 = textView9;
        textView9.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be fetched back
        // from the view.
        view.setTag(R.id.dataBinding, this);
        // Sets the mask to 4 and requests a rebind, so the first executeBindings applies the tint
        // even if tintColor never changes.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object obj, int propertyId) {
        // Only field 0 is observed, the tintColor LiveData registered in executeBindings; any
        // other index is ignored.
        if (fieldIndex != 0) {
            return false;
        }
        return onChangeVmTintColor((MutableLiveData) obj, propertyId);
    }

    private boolean onChangeVmTintColor(MutableLiveData tintColor, int propertyId) {
        // Only property id 0 marks the binding dirty; the return value reports whether it did.
        if (propertyId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 1; bit 4 alone still passes the
            // mask 7 test in executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int tFromViewModel;
        // The mask is read and cleared in one synchronized step, so a change arriving during
        // binding leaves a fresh bit for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CastItemViewModel castItemViewModel = this.viewModel;
        MutableLiveData tintColor = null;
        // Mask 7 covers bit 1 from a tint change and bit 4 from invalidateAll. Example: after
        // invalidateAll, dirty is 4 and 4 & 7 = 4, so the view model is read and all views are
        // tinted.
        if ((dirty & 7) != 0) {
            if (castItemViewModel != null) {
                tintColor = castItemViewModel.tintColor;
            }
            // Registering slot 0 on each pass follows the current view model's LiveData; with a
            // null view model, null is passed.
            updateLiveDataRegistration(0, tintColor);
            Integer num = tintColor != null ? (Integer) tintColor.getValue() : null;
            // safeUnbox turns a null view model, LiveData or value into 0, so views get tint 0
            // rather than a NullPointerException.
            tFromViewModel = ViewDataBinding.safeUnbox(num);
        } else {
            tFromViewModel = 0;
        }
        // This is the same test as above, so the 0 from the else branch is never applied.
        if ((dirty & 7) != 0) {
            BindingAdapters.setImageTint(this.menuIcon1, tFromViewModel);
            BindingAdapters.setImageTint(this.menuIcon2, tFromViewModel);
            BindingAdapters.setImageTint(this.menuIcon3, tFromViewModel);
            BindingAdapters.setImageTint(this.menuIcon4, tFromViewModel);
            BindingAdapters.setImageTint(this.menuIcon5, tFromViewModel);
            BindingAdapters.setImageTint(this.menuIcon6, tFromViewModel);
            BindingAdapters.setImageTint(this.menuIcon7, tFromViewModel);
            BindingAdapters.setImageTint(this.menuIcon8, tFromViewModel);
            BindingAdapters.setImageTint(this.menuIcon9, tFromViewModel);
            BindingAdapters.setTextTint(this.textLabel1, tFromViewModel);
            BindingAdapters.setTextTint(this.textLabel2, tFromViewModel);
            BindingAdapters.setTextTint(this.textLabel3, tFromViewModel);
            BindingAdapters.setTextTint(this.textLabel4, tFromViewModel);
            BindingAdapters.setTextTint(this.textLabel5, tFromViewModel);
            BindingAdapters.setTextTint(this.textLabel6, tFromViewModel);
            BindingAdapters.setTextTint(this.textLabel7, tFromViewModel);
            BindingAdapters.setTextTint(this.textLabel8, tFromViewModel);
            BindingAdapters.setTextTint(this.textLabel9, tFromViewModel);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_native_ad, 19);
        sparseIntArray.put(R.id.native_ad_layout, 20);
        sparseIntArray.put(R.id.btn_photo, 21);
        sparseIntArray.put(R.id.btn_video, 22);
        sparseIntArray.put(R.id.btn_mirror, 23);
        sparseIntArray.put(R.id.btn_audio, 24);
        sparseIntArray.put(R.id.btn_iptv, 25);
        sparseIntArray.put(R.id.btn_google_drive, 26);
        sparseIntArray.put(R.id.btn_google_photos, 27);
        sparseIntArray.put(R.id.btn_image_online, 28);
        sparseIntArray.put(R.id.btn_youtube, 29);
    }
}
