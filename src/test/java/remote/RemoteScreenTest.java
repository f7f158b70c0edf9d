/*
 * Drives MainActivity under Robolectric against a StandInTv on a local port: it taps the remote,
 * keyboard, input picker, app list and settings controls, then waits until the TV's recorded state
 * (volume, keys, channel, input, text, app) matches. setUp starts the TV, resets AppFlags and puts
 * a ConnectableDevice into AppFlags.connectedDevice, its service probed on the TV's port. It then
 * builds the activity and waits for AppFlags to report a connection; tearDown undoes these steps.
 * Because the TV answers on other threads, checks go through waitFor, which drains the main looper
 * and sleeps in turn until a condition holds or five seconds pass.
 */
package remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.manager.m_2;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppFlags;
import app.tvremote.ui.AndroidTvViewHolder;
import e6.TextInputDialogFragment;
import solmenia.app.tvremote.model.AndroidTVApp;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;
import solmenia.app.tvremote.ui.fragment.settings.SettingsFragment;
import solmenia.vizio.smartcast.remote.R;
import standin.StandInTv;

/** The remote, keyboard and settings screens against a stand-in TV. */
@RunWith(RobolectricTestRunner.class)
public class RemoteScreenTest {
    /**
     * Each test gets a new one: setUp starts a TV on its own port and tearDown stops it, so no key
     * log, volume or input carries over between tests.
     */
    private StandInTv tv;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        tv = new StandInTv("Den").start();
        // AppFlags holds static state that outlives a test, so it is reset here before
        // connectedDevice is set, and again in tearDown.
        AppFlags.resetState();
        ConnectableDevice device = new ConnectableDevice("127.0.0.1", "Den");
        // The service is probed at the TV's port, which exists only once start() has run, so the
        // TV must be started first.
        device.addService(DeviceService.probe("127.0.0.1", tv.getPort()));
        AppFlags.connectedDevice = device;
        // setup() takes the activity through create, start and resume and makes it visible; the
        // device is already in AppFlags at that point.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Every test assumes a live connection, so setUp blocks here and fails with "timed out" if
        // none comes within five seconds.
        waitFor(() -> AppFlags.isConnected());
    }

    @After
    public void tearDown() {
        // The activity goes through pause, stop and destroy before the TV is stopped.
        controller.pause().stop().destroy();
        tv.stop();
        AppFlags.resetState();
    }

    /** Runs the main looper until the condition holds (the TV answers on other threads). */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time, not the looper's clock, because the TV's replies need
        // real time. Each pass checks the deadline first, then runs whatever the main looper has
        // queued, such as work posted from those threads, then sleeps 10 ms so the other threads
        // can progress.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    private RemoteFragment remote() {
        // The tab switch puts the remote screen in main_container; the cast assumes a
        // RemoteFragment is what sits there.
        activity.selectTab(MainActivity.TAB_REMOTE);
        return (RemoteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // One pointer at (1, 1), with its down time and event time both set to now and no meta
        // state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0));
    }

    @Test
    public void tapOnVolumeUpRaisesVolume() {
        remote().remoteBinding.btnVolUp.performClick();
        waitFor(() -> tv.volume == 11);
    }

    @Test
    public void touchRemoteBackSelectAndPlayPauseReachTheTv() {
        RemoteFragment fragment = remote();
        fragment.remoteBinding3.btnBack.performClick();
        fragment.remoteBinding3.btnSelect.performClick();
        // equals fails on any extra or reordered key, so the two taps must reach the TV once each,
        // in tap order.
        waitFor(() -> tv.keys.equals(List.of("BACK", "OK")));
        // Play/pause needs something playing, so media is started directly through the device's
        // MediaPlayer capability before the button is tried.
        AppFlags.connectedDevice.getCapability(MediaPlayer.class)
                .playMedia(new MediaInfo("http://127.0.0.1/a.mp4", "video/mp4", "a"), false, null);
        waitFor(() -> "Playing".equals(tv.getPlayState()));
        // Each tap flips the play state, from Playing to Paused and then back.
        fragment.remoteBinding3.btnPlaypause.performClick();
        waitFor(() -> "Paused".equals(tv.getPlayState()));
        fragment.remoteBinding3.btnPlaypause.performClick();
        waitFor(() -> "Playing".equals(tv.getPlayState()));
    }

    @Test
    public void longPressOnChannelUpRepeatsUntilRelease() throws Exception {
        RemoteFragment fragment = remote();
        fragment.getViewModel().setControlType(2);
        View channelUp = fragment.layoutBinding.btnChUp;
        touch(channelUp, MotionEvent.ACTION_DOWN);
        // The long press starts at 500 ms and repeats every 150 ms: 500, 650, 800, 950.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        touch(channelUp, MotionEvent.ACTION_UP);
        // Another 1000 ms of looper time after release lets any repeat that is still scheduled
        // fire, so a repeat that was not cancelled would push the channel past 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> tv.channel == 5);
        // Once the channel reaches 5, 200 ms of real time lets any command still in flight reach
        // the TV before the count is checked again.
        Thread.sleep(200);
        assertEquals(5, tv.channel);
        // Releasing the key must also clear the fragment's long-press flag.
        assertFalse(fragment.isLongPress);
    }

    @Test
    public void muteTwiceReturnsToUnmuted() {
        RemoteFragment fragment = remote();
        fragment.remoteBinding.btnMute.performClick();
        waitFor(() -> tv.muted);
        fragment.remoteBinding.btnMute.performClick();
        // The second tap must undo the first rather than set mute again.
        waitFor(() -> !tv.muted);
    }

    @Test
    public void threeDKeyTogglesThreeD() {
        remote().layoutBinding.bottomLabelButton.performClick();
        waitFor(() -> tv.threeD);
    }

    @Test
    public void inputButtonCyclesThroughInputs() {
        RemoteFragment fragment = remote();
        // position is set directly on the view model and the click moves on from it; starting from
        // 1, the TV lands on HDMI_2.
        fragment.getViewModel().position = 1;
        fragment.remoteBinding.btnInput.performClick();
        waitFor(() -> "HDMI_2".equals(tv.input));
        fragment.getViewModel().position = 5;
        fragment.remoteBinding.btnInput.performClick();
        // past the end it wraps to the tuner, which this TV lacks
        assertEquals(0, fragment.getViewModel().position);
    }

    @Test
    public void pickingAnInputSwitchesIt() {
        // Clears Robolectric's record of shown dialogs, so getLatestAlertDialog can only return
        // the picker that onInput opens.
        ShadowDialog.reset();
        remote().onInput();
        // The input list comes back from the TV asynchronously, so the dialog appears only after a
        // reply.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 2, the third row, is selected and the positive button then confirms it; the TV
        // should end on AV_1.
        shadowOf(dialog).clickOnItem(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "AV_1".equals(tv.input));
    }

    @Test
    public void emptyOrFailedInputListShowsNoDialog() throws Exception {
        RemoteFragment fragment = remote();
        ShadowDialog.reset();
        // The first case is an empty input list from a TV that is powered on.
        tv.inputs.clear();
        fragment.onInput();
        // a TV that is off answers with an error, which reaches the picker as Unit
        tv.power = false;
        // Both calls go out without waiting in between; the sleep and idle below give both replies
        // time to arrive and their callbacks time to run on the main thread.
        fragment.onInput();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // null means neither the empty list nor the error opened a dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Taps the remote's keyboard key; returns the keyboard dialog. */
    private TextInputDialogFragment openKeyboard(RemoteFragment fragment) {
        // The click opens the keyboard dialog through a fragment transaction. Idling the looper
        // commits it so findFragmentByTag can find the "keyboard" tag; the result is null if the
        // dialog never showed.
        fragment.remoteBinding.btnKeyboard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TextInputDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("keyboard");
    }

    @Test
    public void keyboardTextReachesTheTv() {
        TextInputDialogFragment keyboard = openKeyboard(remote());
        assertNotNull(keyboard);
        // Each setText replaces the whole text, and the TV must end on the same string: first
        // after characters are added, then after one is deleted.
        keyboard.getEditText().setText("tvx");
        waitFor(() -> "tvx".equals(tv.getText()));
        keyboard.getEditText().setText("tv");
        waitFor(() -> "tv".equals(tv.getText()));
        // An editor action is counted on the TV as one enter, shown by enterCount reaching 1.
        keyboard.getEditText().onEditorAction(0);
        waitFor(() -> tv.enterCount == 1);
    }

    @Test
    public void keyboardEditInTheMiddleAndKeysArriveInOrder() {
        RemoteFragment fragment = remote();
        TextInputDialogFragment keyboard = openKeyboard(fragment);
        String typed = "Casino night at the harbour";
        // Typing is imitated with one setText per prefix ("C", "Ca", and so on, 27 times in all),
        // so each change appends one character.
        for (int i = 1; i <= typed.length(); i++) {
            keyboard.getEditText().setText(typed.substring(0, i));
        }
        // "Cash" keeps only the shared prefix "Cas" and replaces the rest, then "Cashier" appends
        // to it; the TV must still end on "Cashier" even though this edit was not at the end.
        keyboard.getEditText().setText("Cash");
        keyboard.getEditText().setText("Cashier");
        // Six key taps follow the edits at once; their order on the TV must match tap order and
        // the text must still be correct, so key commands and text edits neither overtake nor drop
        // each other.
        fragment.remoteBinding.btnSelect.performClick();
        fragment.remoteBinding.btnUp.performClick();
        fragment.remoteBinding.btnLeft.performClick();
        fragment.remoteBinding.btnHome.performClick();
        fragment.remoteBinding.btnDown.performClick();
        fragment.remoteBinding.btnRight.performClick();
        waitFor(() -> tv.keys.size() == 6);
        assertEquals(List.of("OK", "UP", "LEFT", "HOME", "DOWN", "RIGHT"), tv.keys);
        assertEquals("Cashier", tv.getText());
    }

    @Test
    public void appsListShowsTheTvAppsAndTapOpensOne() {
        RemoteFragment fragment = remote();
        fragment.loadApps();
        // loadApps fetches the list asynchronously; the wait ends once the adapter holds the TV's
        // four apps.
        waitFor(() -> fragment.appsAdapter.getItemCount() == 4);
        assertEquals("Netflix", ((AndroidTVApp) fragment.appsAdapter.items.get(2)).getName());
        // Idling lets the RecyclerView lay out its rows; without it,
        // findViewHolderForAdapterPosition returns null for position 2.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_apps);
        AndroidTvViewHolder row = (AndroidTvViewHolder) list.findViewHolderForAdapterPosition(2);
        // The star flips the favourite flag on the item itself, and the flag is checked at once
        // with no wait.
        row.binding.starButton.performClick();
        assertTrue(((AndroidTVApp) fragment.appsAdapter.items.get(2)).isFavorite());
        // Tapping the row opens the app on the TV, which records it as "netflix".
        row.itemView.performClick();
        waitFor(() -> "netflix".equals(tv.app));
    }

    @Test
    public void settingsVibrationSwitchAndFindRemote() {
        View decor = activity.getWindow().getDecorView();
        remote().remoteBinding.btnVolUp.performClick();
        // With vibration on, a tap gives VIRTUAL_KEY feedback on the decor view.
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(decor).lastHapticFeedbackPerformed());

        activity.selectTab(MainActivity.TAB_SETTINGS);
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The switch starts checked, meaning vibration is on; one click stores disable_vibrate as
        // TRUE.
        assertTrue(settings.binding.vibrateSwitch.isChecked());
        settings.binding.vibrateSwitch.performClick();
        assertEquals(Boolean.TRUE, m_2.f().getValue(boolean.class, "disable_vibrate"));
        settings.binding.rowFindRemote.performClick();
        waitFor(() -> tv.keys.contains("FIND_REMOTE"));

        // A LONG_PRESS feedback is performed by hand as a marker. If the next volume tap still
        // leaves LONG_PRESS as the last feedback, the tap performed none, so the stored setting
        // turned vibration off.
        decor.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        remote().remoteBinding.btnVolUp.performClick();
        assertEquals(HapticFeedbackConstants.LONG_PRESS, shadowOf(decor).lastHapticFeedbackPerformed());
    }
}
