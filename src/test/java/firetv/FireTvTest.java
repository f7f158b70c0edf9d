package firetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.manager.m_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.firetv.pairing.FireTvConnectKt;
import app.firetv.pairing.FireTvHelper;
import kotlin.Unit;
import model.KeyEventType;
import solmenia.app.tvremote.ui.fragment.apps.FireTvAppsFragment;
import standin.StandInFireTv;

@RunWith(RobolectricTestRunner.class)
public class FireTvTest {
    private StandInFireTv tv;
    private Activity activity;
    private final List<Object[]> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        tv = new StandInFireTv("org.example.weather", "Weather", "org.example.news", "News");
        System.setProperty("firetv.api.url", tv.urlFormat());
        System.setProperty("firetv.turnstile.url", tv.urlFormat());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        tv.stop();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private void connect() throws InterruptedException {
        int before = results.size();
        FireTvConnectKt.connectFireTv(activity, "127.0.0.1", (connected, error) -> {
            results.add(new Object[] {connected, error});
            return Unit.INSTANCE;
        });
        await(() -> results.size() > before || tv.shownPin() != null && ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /** Types [pin] into the PIN dialog and submits it; returns the connection result. */
    private Object[] enterPin(String pin) throws InterruptedException {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(" " + pin + " ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !results.isEmpty());
        return results.get(0);
    }

    private void pair() throws InterruptedException {
        connect();
        assertEquals(Boolean.TRUE, enterPin(tv.shownPin())[0]);
        await(() -> tv.token() != null && tv.token().equals(FireTvHelper.INSTANCE.getPairingToken()));
    }

    @Test
    public void rightPinStoresTokenAndSecondConnectSkipsPin() throws Exception {
        pair();
        assertEquals(tv.token(), m_2.f().getConnectedTokens().get("127.0.0.1"));
        Dialog pinDialog = ShadowDialog.getLatestDialog();

        results.clear();
        connect();
        assertEquals(Boolean.TRUE, results.get(0)[0]);
        assertNull(tv.shownPin());
        assertTrue(ShadowDialog.getLatestDialog() != pinDialog && !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
    }

    @Test
    public void wrongPinReportsErrorAndStoresNoToken() throws Exception {
        connect();
        String shown = tv.shownPin();
        Object[] result = enterPin(shown.equals("0000") ? "1111" : "0000");
        assertEquals(Boolean.FALSE, result[0]);
        assertEquals("The entered PIN is incorrect. Please try again.", ((Throwable) result[1]).getMessage());
        assertNull(tv.token());
        assertFalse(m_2.f().getConnectedTokens().containsKey("127.0.0.1"));
    }

    @Test
    public void staleStoredTokenFallsBackToPin() throws Exception {
        FireTvHelper.INSTANCE.saveToken("127.0.0.1", "revoked");
        connect();
        assertTrue(results.isEmpty());
        assertEquals(Boolean.TRUE, enterPin(tv.shownPin())[0]);
        assertEquals(tv.token(), m_2.f().getConnectedTokens().get("127.0.0.1"));
    }

    @Test
    public void keyTextAndMediaCommandsReachTheTv() throws Exception {
        pair();
        FireTvHelper.INSTANCE.sendKey(3, KeyEventType.KEY_DOWN_UP);
        FireTvHelper.INSTANCE.sendKey(5, KeyEventType.KEY_DOWN);
        FireTvHelper.INSTANCE.sendKey(8, KeyEventType.KEY_DOWN_UP);
        FireTvHelper.INSTANCE.sendText("hello");
        FireTvHelper.INSTANCE.sendKey(10, KeyEventType.KEY_DOWN_UP);
        FireTvHelper.INSTANCE.sendKey(12, KeyEventType.KEY_DOWN);
        await(() -> tv.keys().size() == 3 && tv.texts().size() == 1 && tv.media().size() == 2);
        assertTrue(tv.keys().containsAll(List.of("dpad_up", "dpad_left:keyDown", "backspace")));
        assertEquals(List.of("hello"), tv.texts());
        assertTrue(tv.media().containsAll(List.of("play", "scan:forward:keyDown")));
    }

    @Test
    public void appListShowsTvAppsAndOpensOne() throws Exception {
        FireTvAppsFragment fragment = new FireTvAppsFragment();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        pair();
        RecyclerView list = (RecyclerView) fragment.getView();
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 2 && rowText(list, 0).contains("Weather");
        });
        assertTrue(rowText(list, 1).contains("News"));
        list.getChildAt(1).performClick();
        await(() -> tv.launched().equals(List.of("org.example.news")));
    }

    private static String rowText(RecyclerView list, int index) {
        StringBuilder text = new StringBuilder();
        collect(list.getChildAt(index), text);
        return text.toString();
    }

    private static void collect(android.view.View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
