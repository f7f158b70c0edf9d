/*
 * Abstract binding base for the cast menu. It keeps the nine feature buttons, nine menu icons and
 * the two ad views as final fields, plus one view model whose setter rebinds the menu.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.gdrive.CastItemViewModel;
import com.google.android.ads.nativetemplates.TemplateView;

/** Cast menu: nine feature buttons with tinted icons and labels, and a native ad. */
public abstract class DataBindingBase extends ViewDataBinding {
    /**
     * The icons are numbered 1 to 9 rather than named after buttons, so which icon sits beside
     * which button is set by the layout.
     */
    public final Button btnAudio, btnGoogleDrive, btnGooglePhotos, btnImageOnline, btnIptv, btnMirror, btnPhoto,
            btnVideo, btnYoutube;
    public final ImageView menuIcon1, menuIcon2, menuIcon3, menuIcon4, menuIcon5, menuIcon6, menuIcon7, menuIcon8,
            menuIcon9;
    /**
     * There are two ad views: a LinearLayout container and the TemplateView that shows the native
     * ad.
     */
    public final LinearLayout layoutNativeAd;
    public final TemplateView nativeAdLayout;
    /**
     * The field is public and non-final, but assigning it directly skips invalidateAll. Use
     * setViewModel when the views must refresh.
     */
    public CastItemViewModel viewModel;

    protected DataBindingBase(Object bindingComponent, View root, Button btnAudio, Button btnGoogleDrive,
            Button btnGooglePhotos, Button btnImageOnline, Button btnIptv, Button btnMirror, Button btnPhoto,
            Button btnVideo, Button btnYoutube, ImageView menuIcon1, ImageView menuIcon2, ImageView menuIcon3,
            ImageView menuIcon4, ImageView menuIcon5, ImageView menuIcon6, ImageView menuIcon7, ImageView menuIcon8,
            ImageView menuIcon9, LinearLayout layoutNativeAd, TemplateView nativeAdLayout) {
        // One observable field is tracked.
        super(bindingComponent, root, 1);
        this.btnAudio = btnAudio;
        this.btnGoogleDrive = btnGoogleDrive;
        this.btnGooglePhotos = btnGooglePhotos;
        this.btnImageOnline = btnImageOnline;
        this.btnIptv = btnIptv;
        this.btnMirror = btnMirror;
        this.btnPhoto = btnPhoto;
        this.btnVideo = btnVideo;
        this.btnYoutube = btnYoutube;
        this.menuIcon1 = menuIcon1;
        this.menuIcon2 = menuIcon2;
        this.menuIcon3 = menuIcon3;
        this.menuIcon4 = menuIcon4;
        this.menuIcon5 = menuIcon5;
        this.menuIcon6 = menuIcon6;
        this.menuIcon7 = menuIcon7;
        this.menuIcon8 = menuIcon8;
        this.menuIcon9 = menuIcon9;
        this.layoutNativeAd = layoutNativeAd;
        this.nativeAdLayout = nativeAdLayout;
    }

    public void setViewModel(CastItemViewModel viewModel) {
        this.viewModel = viewModel;
        // Marks every binding dirty, so the menu is rebound from the new model on the next pass.
        invalidateAll();
    }
}
