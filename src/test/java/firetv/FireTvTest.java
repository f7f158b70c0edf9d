/*
 * Drives the FireTvHelper pairing and remote-control flow end to end under Robolectric. A
 * StandInTv server answers device probing, and a StandInFireTv server answers both the API and
 * turnstile URLs, which are handed to the app through system properties. Each test connects
 * through ListDeviceActivity and then answers or cancels the PIN dialog. It then checks the stored
 * token, the AppFlags connection state, or the keys, text, media commands and app launches the
 * server recorded. Background network work and main-looper tasks are kept in step by waitFor,
 * which sleeps and drains the looper in turns.
 */
package firetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.manager.m_2;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.AppFlags;
import app.firetv.pairing.FireTvHelper;
import callbacks.ResultCallback;
import model.KeyEventType;
import solmenia.app.tvremote.ui.activity.ListDeviceActivity;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;
import solmenia.vizio.smartcast.remote.R;
import standin.StandInFireTv;
import standin.StandInTv;

@RunWith(RobolectricTestRunner.class)
public class FireTvTest {
    private StandInFireTv fireTv;
    private StandInTv discovered;
    private ConnectableDevice device;

    @Before
    public void setUp() throws Exception {
        // AppFlags holds static connection state that outlives a single test in the same JVM, so
        // it is reset before anything connects.
        AppFlags.resetState();
        System.setProperty(StandInTv.DEVICES_PROPERTY, "");
        // The arguments are package-name and label pairs: appListShowsTvAppsAndOpensOne finds rows
        // by label and checks launches by package name.
        fireTv = new StandInFireTv("org.example.weather", "Weather", "org.example.news", "News", "com.netflix.ninja", "Netflix");
        // Both URLs point at the same server, so pairing requests and service launches are
        // recorded in one place.
        System.setProperty("firetv.api.url", fireTv.urlFormat());
        System.setProperty("firetv.turnstile.url", fireTv.urlFormat());
        discovered = new StandInTv("Fire TV");
        discovered.serviceName = "FireTV";
        discovered.start();
        device = new ConnectableDevice("127.0.0.1", "Fire TV");
        device.addService(DeviceService.probe("127.0.0.1", discovered.getPort()));
    }

    @After
    public void tearDown() {
        discovered.stop();
        fireTv.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of 20 ms, about six seconds, before the final assertion fails. Each
        // round also drains the main looper so posted UI callbacks run.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the Fire TV in the device list; returns the PIN dialog, or null when none came up. */
    private AlertDialog connect() throws InterruptedException {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Robolectric.buildActivity(ListDeviceActivity.class).setup().get().connectDevice(device);
        // Connecting ends either connected outright, for example when a stored token is accepted,
        // or with the server showing a PIN and a dialog newer than before. Comparing with the
        // earlier latest dialog keeps a stale one from counting.
        waitFor(() -> AppFlags.connectedDevice == device
                || fireTv.shownPin() != null && ShadowAlertDialog.getLatestAlertDialog() != before);
        // Returning null signals that no PIN was needed, which
        // rightPinStoresTokenAndSecondConnectSkipsPin asserts on.
        return AppFlags.connectedDevice == device ? null : ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void submitPin(AlertDialog dialog, String pin) {
        ((EditText) shadowOf(dialog).getView()).setText(" " + pin + " ");
        // The PIN is padded with spaces, so pairing succeeds only if the surrounding whitespace is
        // tolerated.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private void pair() throws InterruptedException {
        submitPin(connect(), fireTv.shownPin());
        // Pairing counts as complete only once the device is connected and the server has issued a
        // token.
        waitFor(() -> AppFlags.connectedDevice == device && fireTv.token() != null);
    }

    @Test
    public void rightPinStoresTokenAndSecondConnectSkipsPin() throws Exception {
        pair();
        // The token the server issued is kept under the device's host address.
        assertEquals(fireTv.token(), m_2.f().getConnectedTokens().get("127.0.0.1"));

        // With connection state reset but the token kept, a second connect must go straight
        // through: no PIN is shown and no new dialog opens.
        AppFlags.resetState();
        AlertDialog pinDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNull(connect());
        assertNull(fireTv.shownPin());
        assertSame(pinDialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void wrongPinShowsErrorAndLeavesNoToken() throws Exception {
        AlertDialog pinDialog = connect();
        // Picks whichever of 0000 and 1111 differs from the shown PIN, so the entry is always
        // wrong.
        submitPin(pinDialog, fireTv.shownPin().equals("0000") ? "1111" : "0000");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != pinDialog);
        assertEquals("The entered PIN is incorrect. Please try again.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A failed attempt leaves no connection, no server token and nothing stored for the host.
        assertNull(AppFlags.connectedDevice);
        assertNull(fireTv.token());
        assertFalse(m_2.f().getConnectedTokens().containsKey("127.0.0.1"));
    }

    @Test
    public void cancelReportsNotConnectedWithoutError() throws Exception {
        AlertDialog pinDialog = connect();
        pinDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The helper's progress dialog closing marks the cancel as fully handled, and the extra
        // idle flushes anything it posted.
        waitFor(() -> !FireTvHelper.INSTANCE.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // No error dialog followed the cancel, so the latest dialog is still the PIN dialog.
        assertSame(pinDialog, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(AppFlags.connectedDevice);
        // Both flags are cleared: cancelling leaves the app neither connected nor mid-connect.
        assertFalse(AppFlags.connecting);
    }

    @Test
    public void pinRequestToAStoppedRemoteServiceLaunchesTheTurnstileAndRetries() throws Exception {
        AlertDialog pinDialog = connect();
        pinDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        fireTv.stopRemoteService();
        // With the remote service stopped, this direct pairDevice call must first launch the
        // service through the turnstile URL. The callback ignores its result because only the
        // retry's new dialog is checked.
        FireTvHelper.INSTANCE.pairDevice(pinDialog.getContext(), "127.0.0.1", 0, (ResultCallback) (connected, error) -> null);
        waitFor(() -> fireTv.remoteServiceRunning());
        // The retry is posted 3 s after the launch's answer arrives.
        waitFor(() -> {
            // Each round moves the looper clock on a second, so the delayed retry comes due within
            // a few rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ShadowAlertDialog.getLatestAlertDialog() != pinDialog;
        });
    }

    @Test
    public void rejectedStoredTokenAsksForPinAgain() throws Exception {
        // A token the server does not recognise is saved first. The connect must then fall back to
        // the PIN dialog and replace the stored token with the newly issued one.
        FireTvHelper.INSTANCE.saveToken("127.0.0.1", "revoked");
        AlertDialog pinDialog = connect();
        submitPin(pinDialog, fireTv.shownPin());
        waitFor(() -> AppFlags.connectedDevice == device);
        assertEquals(fireTv.token(), m_2.f().getConnectedTokens().get("127.0.0.1"));
    }

    @Test
    public void keyTextAndMediaCommandsReachTheTv() throws Exception {
        pair();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Five key calls and one text call: the server records them as three key and two media
        // commands. containsAll is used below, so arrival order is not checked.
        main.sendKey(3, KeyEventType.KEY_DOWN_UP);
        main.sendKey(5, KeyEventType.KEY_DOWN);
        main.sendKey(8, KeyEventType.KEY_DOWN_UP);
        main.sendKey(10, KeyEventType.KEY_DOWN_UP);
        main.sendKeyEvent(12, KeyEventType.KEY_UP);
        FireTvHelper.INSTANCE.sendText("hello");
        waitFor(() -> fireTv.keys().size() == 3 && fireTv.texts().size() == 1 && fireTv.media().size() == 2);
        // A KEY_DOWN or KEY_UP command is recorded with a :keyDown or :keyUp suffix, and a
        // KEY_DOWN_UP command with none.
        assertTrue(fireTv.keys().containsAll(List.of("dpad_up", "dpad_left:keyDown", "backspace")));
        assertEquals(List.of("hello"), fireTv.texts());
        assertTrue(fireTv.media().containsAll(List.of("play", "scan:forward:keyUp")));
    }

    @Test
    public void basicRemoteDpadAndOkReachTheFireTv() throws Exception {
        pair();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_REMOTE);
        // The remote tab hosts RemoteFragment in main_container, and its bound buttons are clicked
        // directly.
        RemoteFragment remote = (RemoteFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        remote.remoteBinding.btnUp.performClick();
        remote.remoteBinding.btnRight.performClick();
        remote.remoteBinding.btnSelect.performClick();
        waitFor(() -> fireTv.keys().size() == 3);
        assertTrue(fireTv.keys().containsAll(List.of("dpad_up", "dpad_right", "select")));
    }

    @Test
    public void resumeRelaunchesAStoppedRemoteService() throws Exception {
        pair();
        fireTv.stopRemoteService();
        // The last turnstile time is zeroed before MainActivity starts, and its setup then
        // relaunches the stopped service.
        FireTvHelper.INSTANCE.setLastTurnstileTime(0L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> fireTv.remoteServiceRunning());
        main.sendKey(1, KeyEventType.KEY_DOWN_UP);
        // equals rather than containsAll: exactly one key, home, reached the relaunched service.
        waitFor(() -> fireTv.keys().equals(List.of("home")));
    }

    @Test
    public void appListShowsTvAppsAndOpensOne() throws Exception {
        pair();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView apps = main.findViewById(R.id.recycler_apps);
        // Rows are looked up by label because the adapter's order is not asserted.
        waitFor(() -> row(apps, "News") != null && row(apps, "Weather") != null);
        row(apps, "News").performClick();
        waitFor(() -> fireTv.launched().equals(List.of("org.example.news")));
        main.findViewById(R.id.btn_netflix).performClick();
        // Both launches are listed in call order, the row's first and the button's second.
        waitFor(() -> fireTv.launched().equals(List.of("org.example.news", "com.netflix.ninja")));
    }

    private static View row(RecyclerView list, String name) {
        // Measuring and laying the list out at 1080 by 4000 pixels makes RecyclerView create its
        // visible rows as children, so there is something to search.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), name)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        // A depth-first walk of the view tree that looks for a TextView whose text equals the
        // label exactly.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
