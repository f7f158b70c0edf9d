/*
 * Robolectric tests of the generated data-binding classes. Each layout is inflated into a
 * FrameLayout in a live activity, with that activity as the lifecycle owner, so LiveData values
 * reach the views once the main looper idles. One test sweeps many layouts to check that each
 * layout maps to the right binding. The others set view-model or setter values and read back
 * visibility, text, colour and seek-bar state.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.*;
import app.gdrive.ActionViewModel;
import app.gdrive.CastItemViewModel;
import app.gdrive.ChoiceViewModel;
import app.gdrive.ListViewModel;
import app.gdrive.MediaPlaybackViewModel;
import com.connectsdk.service.capability.MediaControl;
import solmenia.vizio.smartcast.remote.R;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {
    private ComponentActivity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    /**
     * attachToParent is true, so every call adds another root to the same parent; the looper idle
     * lets pending bindings run before the binding is returned.
     */
    private ViewDataBinding inflate(int layoutId) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, parent, true, null);
        binding.setLifecycleOwner(activity);
        ShadowLooper.idleMainLooper();
        return binding;
    }

    @Test
    public void eachLayoutInflatesIntoItsBinding() {
        int[] layouts = {R.layout.remote_control_layout, R.layout.playback_controls, R.layout.remote_control,
                R.layout.remote_control3, R.layout.main_menu, R.layout.recycler_item_native_ad, R.layout.paywall,
                R.layout.trial_paywall, R.layout.tabs, R.layout.empty_layout, R.layout.recycler_item_vizio_app,
                R.layout.loading_list, R.layout.progress_list, R.layout.searching, R.layout.button,
                R.layout.bottom_sheet, R.layout.dual_text, R.layout.card_text, R.layout.progress,
                R.layout.slide_photo, R.layout.settings_fragment, R.layout.recycler_item_roku_channel,
                R.layout.recycler_item_m3uitem, R.layout.recycler_item_slide};
        // A binding mapped to the wrong layout fails on its view casts.
        for (int layout : layouts) {
            ViewDataBinding binding = inflate(layout);
            // The root must be tagged with the binding that owns it, and after the idle nothing
            // may still be waiting to bind.
            assertSame(binding, binding.getRoot().getTag(R.id.dataBinding));
            assertFalse(binding.hasPendingBindings());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void aRootTaggedForAnotherLayoutIsRefused() {
        View root = LayoutInflater.from(activity).inflate(R.layout.dual_text, parent, false);
        // A root inflated from one layout is offered to the mapper as a different layout, and the
        // mapper must throw IllegalArgumentException rather than return a mismatched binding.
        app.databinding.DataBinderMapperImpl.getDataBinder(root, R.layout.card_text);
    }

    @Test
    public void listStateFollowsTheViewModel() {
        LoadingListBinding binding = (LoadingListBinding) inflate(R.layout.loading_list);
        ListViewModel viewModel = new ListViewModel();
        binding.setViewModel(viewModel);
        // While loading, the spinner shows and the empty text stays hidden.
        viewModel.setLoading(true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertEquals(View.GONE, binding.emptyText.getVisibility());

        // Empty is set before loading is cleared. The expected end state shows the empty message
        // with both the spinner and the list hidden.
        viewModel.setEmpty(true);
        viewModel.setLoading(false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, binding.emptyText.getVisibility());
        assertEquals(View.GONE, binding.listView.getVisibility());
    }

    @Test
    public void rowsShowTheirViewModelValues() {
        DualTextBinding dual = (DualTextBinding) inflate(R.layout.dual_text);
        ActionViewModel action = new ActionViewModel();
        dual.setViewModel(action);
        action.title.setValue("Living room");
        action.subtitle.setValue("192.168.1.20");
        CardTextBinding card = (CardTextBinding) inflate(R.layout.card_text);
        ChoiceViewModel choice = new ChoiceViewModel();
        choice.text.setValue("HDMI 1");
        // The choice value is set before its view model is attached, while the action's values are
        // set after; both reach the views, because LiveData hands its current value to a new
        // observer.
        card.setViewModel(choice);
        MainMenuBinding menu = (MainMenuBinding) inflate(R.layout.main_menu);
        menu.setViewModel(new CastItemViewModel());
        ShadowLooper.idleMainLooper();

        assertEquals("Living room", dual.titleText.getText().toString());
        assertEquals("192.168.1.20", dual.subtitleText.getText().toString());
        assertEquals("HDMI 1", card.messageText.getText().toString());
        // A default CastItemViewModel must still give the third label the tint colour.
        assertEquals(activity.getColor(R.color.tint_cast_item), menu.textLabel3.getCurrentTextColor());
    }

    @Test
    public void playbackControlsShowThePositionWithinTheDuration() {
        PlaybackControlsBinding controls = (PlaybackControlsBinding) inflate(R.layout.playback_controls);
        MediaPlaybackViewModel viewModel = new MediaPlaybackViewModel();
        // Times are in milliseconds. 3,725,000 ms is 1 h 2 min 5 s, shown as 1:02:05, and 65,000
        // ms is 1:05 with no hour part; the seek bar takes both raw values as its max and
        // progress.
        viewModel.duration.setValue(3_725_000L);
        viewModel.position.setValue(65_000L);
        // A Buffering state must show the progress spinner.
        viewModel.playState.setValue(MediaControl.PlayStateStatus.Buffering);
        controls.setViewModel(viewModel);
        ShadowLooper.idleMainLooper();
        assertEquals(3_725_000, controls.seekBar.getMax());
        assertEquals(65_000, controls.seekBar.getProgress());
        assertEquals("1:05", controls.positionText.getText().toString());
        assertEquals("1:02:05", controls.durationText.getText().toString());
        assertEquals(View.VISIBLE, controls.progressBar.getVisibility());
    }

    @Test
    public void remoteLayoutShowsPanelsAndLabelsFromItsSetters() {
        RemoteControlLayoutBinding remote = (RemoteControlLayoutBinding) inflate(R.layout.remote_control_layout);
        // The root stays hidden until the setters below run, and their values apply only after the
        // looper idles.
        assertEquals(View.GONE, remote.relativeRoot.getVisibility());
        remote.setTopBarVisible(true);
        remote.setControlsVisible(true);
        remote.setTopLabel("Menu");
        remote.setTouchpadActive(true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, remote.relativeRoot.getVisibility());
        assertEquals(View.VISIBLE, remote.firstControlsPanel.getVisibility());
        assertEquals("Menu", remote.topLabelButton.getText().toString());
        // The colour keys need the mouse mode as well as the touchpad.
        assertEquals(View.GONE, remote.firstMouseButton.getVisibility());
        // Mouse mode is switched on while the touchpad flag is still true, and only then does the
        // first mouse button appear.
        remote.setMouseEnabled(true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, remote.firstMouseButton.getVisibility());
    }
}
