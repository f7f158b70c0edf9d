package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.AppFlags;
import com.connectsdk.discovery.DiscoveryManager;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.ListDeviceActivity;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.vizio.smartcast.remote.R;
import standin.StandInTv;

@RunWith(RobolectricTestRunner.class)
public class ListDeviceActivityTest {
    private final List<StandInTv> tvs = new ArrayList<>();
    private ActivityController<ListDeviceActivity> list;

    @Before
    public void setUp() {
        AppFlags.resetState();
        AppFlags.hasDeviceChanged = false;
        System.setProperty(StandInTv.DEVICES_PROPERTY, "");
    }

    @After
    public void tearDown() {
        // The activity is still null when a test ends before startList has built it.
        if (list != null) {
            list.pause().stop().destroy();
        }
        for (StandInTv tv : tvs) {
            tv.stop();
        }
    }

    private StandInTv tv(String name) throws Exception {
        StandInTv tv = new StandInTv(name).start();
        tvs.add(tv);
        return tv;
    }

    /** Runs the main looper until the condition holds (the TVs answer on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds with a 50 ms sleep give about 10 seconds; the looper is idled before each
        // check, so posted results are seen at once.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        // A last check after the rounds run out, so a condition that never held fails here.
        assertTrue(condition.getAsBoolean());
    }

    private ListDeviceActivity startList(int devices) throws InterruptedException {
        list = Robolectric.buildActivity(ListDeviceActivity.class).setup();
        ListDeviceActivity activity = list.get();
        // Discovery has scanned (TVs of earlier tests are gone) and the list shows what it found.
        waitFor(() -> DiscoveryManager.getInstance().getCompatibleDevices().size() == devices
                && activity.deviceAdapter.getItemCount() == devices);
        return activity;
    }

    private static View row(ListDeviceActivity activity, int position) {
        // The row must already be laid out, because the view holder is looked up by its adapter
        // position.
        return activity.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void findsTheTvsOnTheNetwork() throws Exception {
        tv("Living room");
        tv("Bedroom");
        ListDeviceActivity activity = startList(2);
        // Row 0 is the TV started first.
        assertEquals("Living room", ((TextView) row(activity, 0).findViewById(R.id.textview_device_name)).getText().toString());
    }

    @Test
    public void tappingATvConnectsItAndMainShowsIt() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        StandInTv den = tv("Den");
        ListDeviceActivity activity = startList(1);
        // Main is paused while the list is in use, as when it sits underneath, and is resumed only
        // after the list has finished.
        main.pause();
        row(activity, 0).performClick();
        // After a successful connect the list activity finishes itself, which is what this waits
        // for.
        waitFor(activity::isFinishing);
        assertTrue(den.isConnected());
        assertEquals("Den", AppFlags.connectedDevice.getFriendlyName());
        main.resume();
        // The connected LiveData is set after resume, so it is polled before the device name is
        // read.
        waitFor(() -> Boolean.TRUE.equals(main.get().viewModel.connected.getValue()));
        assertEquals("Den", ((TextView) main.get().findViewById(R.id.textview_device)).getText().toString());
        main.pause().stop().destroy();
    }

    @Test
    public void wrongPinShowsTheWrongPinAlert() throws Exception {
        StandInTv den = tv("Den");
        // With PIN pairing the TV asks for a code, and the activity shows pairingCodeDialog for
        // it.
        den.pairing = StandInTv.Pairing.PIN;
        ListDeviceActivity activity = startList(1);
        row(activity, 0).performClick();
        waitFor(() -> activity.pairingCodeDialog != null && activity.pairingCodeDialog.isShowing());
        AlertDialog pinDialog = (AlertDialog) activity.pairingCodeDialog;
        ((EditText) pinDialog.findViewById(R.id.edittext_pin)).setText("0000".equals(den.getPin()) ? "1111" : "0000");
        // The typed PIN always differs from the TV's: 1111 when its PIN is 0000 and 0000
        // otherwise.
        pinDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wrong-PIN alert is a new dialog that replaces the PIN dialog as the latest one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != pinDialog);
        assertEquals(activity.getString(R.string.wrong_pin),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A failed pairing leaves no device connected.
        assertSame(null, AppFlags.connectedDevice);
    }

    @Test
    public void aSonyTvThatRefusesShowsTheRendererNotice() throws Exception {
        StandInTv sony = tv("Bravia");
        sony.manufacturer = "Sony";
        // A Sony set with PROMPT pairing waits for an answer on the TV itself, and the app shows
        // its own pairing dialog meanwhile.
        sony.pairing = StandInTv.Pairing.PROMPT;
        ListDeviceActivity activity = startList(1);
        row(activity, 0).performClick();
        waitFor(() -> sony.isPrompting() && activity.pairingDialog != null && activity.pairingDialog.isShowing());
        // Refusing on the TV leads to the analytics event and the renderer notice that the checks
        // below expect.
        sony.answerPrompt(false);
        waitFor(() -> RemoteApplication.instance.firebaseAnalytics.events.contains("zz_sony_show_guide_enable_render"));
        assertEquals(activity.getString(R.string.enable_renderer_function),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(!activity.pairingDialog.isShowing() && AppFlags.connectedDevice == null);
    }

    @Test
    public void aSearchThatFindsNothingShowsTheEmptyState() throws Exception {
        ListDeviceActivity activity = startList(0);
        // Moving the looper clock 100 ms past SEARCH_TIME_MS lets the search deadline fire with
        // zero devices found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ListDeviceActivity.SEARCH_TIME_MS + 100));
        assertTrue(activity.getListDeviceViewModel().showMessage.getValue());
        assertEquals(View.VISIBLE, activity.binding.messageText.getVisibility());
        assertTrue(RemoteApplication.instance.firebaseAnalytics.events.contains("zz_device_not_found"));
    }
}
