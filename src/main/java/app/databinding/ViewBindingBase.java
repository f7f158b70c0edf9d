/*
 * Holds the playback screen's buttons, seek and volume bars and time texts for a generated
 * subclass, together with the MediaPlaybackViewModel it binds from. Assigning the model through
 * the setter invalidates every binding so the next pass reads the new model's values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.gdrive.MediaPlaybackViewModel;

/** Playback controls bound to a MediaPlaybackViewModel. */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final ImageButton buttonForward, playPauseView, buttonReplay;
    public final ImageView titleView;
    public final SeekBar seekBar, volumeBar;
    public final TextView durationText, positionText;
    /**
     * Public and not final, but write it through setViewModel: assigning the field directly skips
     * invalidateAll and leaves the views showing the old values.
     */
    public MediaPlaybackViewModel viewModel;

    protected ViewBindingBase(Object bindingComponent, View root, ImageButton buttonForward,
            ImageButton playPauseView, ImageButton buttonReplay, ImageView titleView, SeekBar seekBar,
            SeekBar volumeBar, TextView durationText, TextView positionText) {
        // Five observable-field slots are reserved for the subclass to track.
        super(bindingComponent, root, 5);
        this.buttonForward = buttonForward;
        this.playPauseView = playPauseView;
        this.buttonReplay = buttonReplay;
        this.titleView = titleView;
        this.seekBar = seekBar;
        this.volumeBar = volumeBar;
        this.durationText = durationText;
        this.positionText = positionText;
    }

    public void setViewModel(MediaPlaybackViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }
}
