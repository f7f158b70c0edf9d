/*
 * Checks PIN pairing for a StandInTv configured with PIN pairing and a set manufacturer, driven
 * from ListDeviceActivity. A wrong PIN shows the wrong_pin message and leaves nothing connected. A
 * second attempt with the right PIN, submitted through the keyboard's done action, connects. The
 * TV's URL reaches the app through the sony.url system property, which is cleared in finally so
 * later tests start without it.
 */
package firetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import app.config.AppFlags;
import solmenia.app.tvremote.ui.activity.ListDeviceActivity;
import solmenia.vizio.smartcast.remote.R;
import standin.StandInTv;

@RunWith(RobolectricTestRunner.class)
public class SonyPinTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 20 ms, roughly four seconds, draining the main looper each round.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Connects the TV from the device list; returns the Sony PIN dialog it asks with. */
    private static AlertDialog askPin(ListDeviceActivity activity, ConnectableDevice device) throws InterruptedException {
        // Remembering the old dialog makes a second call wait for a fresh one instead of returning
        // the one already used.
        Dialog before = activity.pairingCodeDialog;
        activity.connectDevice(device);
        waitFor(() -> activity.pairingCodeDialog != before && activity.pairingCodeDialog.isShowing());
        return (AlertDialog) activity.pairingCodeDialog;
    }

    @Test
    public void sonyTvPairsWithTheRightPinAndTellsAWrongOne() throws Exception {
        AppFlags.resetState();
        StandInTv sony = new StandInTv("Bravia");
        sony.manufacturer = "Sony";
        sony.pairing = StandInTv.Pairing.PIN;
        sony.start();
        // Only the port is filled in here, and the %s placeholder is left in the format for the
        // app to fill.
        System.setProperty("sony.url", "http://%s:" + sony.getPort() + "/");
        try {
            ConnectableDevice device = new ConnectableDevice("127.0.0.1", "Bravia");
            device.addService(DeviceService.probe("127.0.0.1", sony.getPort()));
            ListDeviceActivity activity = Robolectric.buildActivity(ListDeviceActivity.class).setup().get();

            AlertDialog pinDialog = askPin(activity, device);
            ((EditText) shadowOf(pinDialog).getView()).setText("0000".equals(sony.getPin()) ? "1111" : "0000");
            pinDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != pinDialog);
            assertEquals(activity.getString(R.string.wrong_pin),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertNull(AppFlags.connectedDevice);

            // A new connect opens a new dialog, and askPin waits until it differs from the failed
            // one.
            EditText pin = (EditText) shadowOf(askPin(activity, device)).getView();
            pin.setText(" " + sony.getPin() + " ");
            // Submitting through IME_ACTION_DONE instead of the positive button covers the
            // keyboard path, and the padding spaces must not break the match.
            pin.onEditorAction(EditorInfo.IME_ACTION_DONE);
            waitFor(() -> AppFlags.connectedDevice == device);
            // The TV server also records the pairing.
            assertTrue(sony.isConnected());
        } finally {
            System.clearProperty("sony.url");
            sony.stop();
        }
    }
}
