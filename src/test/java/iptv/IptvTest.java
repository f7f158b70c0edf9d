/*
 * Runs the IPTV tab of MainActivity under Robolectric against a local HttpServer that setUp starts
 * on a free port and that serves a two-channel M3U at /tv.m3u. start() builds the activity,
 * selects the IPTV tab and returns the IPTVFragment in main_container. rows() reads the shown
 * titles of a RecyclerView, and waitFor() runs the main looper until a condition holds, because
 * playlists load and the TV answers on other threads. tearDown destroys the activity that start()
 * built, so every test must call start().
 */
package iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowToast;

import app.config.AppFlags;
import databinding.RecyclerItemM3uitemBinding;
import helper.PlaylistHelper;
import solmenia.app.tvremote.model.IPTVPlaylist;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.iptv.IPTVFragment;
import solmenia.vizio.smartcast.remote.R;
import standin.StandInTv;

/** The IPTV tab: saved playlists, adding one, a playlist served here opened and a channel played on a stand-in TV. */
@RunWith(RobolectricTestRunner.class)
public class IptvTest {
    private ActivityController<MainActivity> controller;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        AppFlags.resetState();
        // Port 0 lets the system pick a free port, and url() reads back the port that was bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tv.m3u", exchange -> {
            // The playlist mixes CRLF and LF line ends, has a comma inside a quoted attribute and
            // an #EXTVLCOPT line between an entry and its URL, and the channel test still expects
            // exactly the titles BBC One and Arte.
            byte[] body = ("#EXTM3U\n#EXTINF:-1 tvg-logo=\"\" group-title=\"News, Local\",BBC One\r\nhttp://127.0.0.1/bbc.m3u8\n"
                    + "#EXTINF:-1,Arte\n#EXTVLCOPT:x\nhttp://127.0.0.1/arte.ts\n").getBytes();
            // The length sent in the headers is the exact byte count of the body that follows.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop(0);
        // Flags set during the test, such as the connected device, are cleared again so they do
        // not carry into the next test.
        AppFlags.resetState();
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/tv.m3u";
    }

    private IPTVFragment start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().selectTab(MainActivity.TAB_IPTV);
        return (IPTVFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 5 seconds, and because the condition is checked first, one that already
        // holds returns without idling the looper.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs work posted to the main thread, such as results handed back from other
            // threads, and the sleep gives those threads time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static List<String> rows(IPTVFragment fragment, int list) {
        List<String> rows = new ArrayList<>();
        ViewGroup recycler = fragment.getView().findViewById(list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // Rows built with data binding carry their binding in this tag and are read from
            // titleText; any other row is read as a simple list item through android.R.id.text1.
            Object binding = row.getTag(R.id.dataBinding);
            rows.add((binding != null ? ((RecyclerItemM3uitemBinding) binding).titleText
                    : (TextView) row.findViewById(android.R.id.text1)).getText().toString());
        }
        return rows;
    }

    private void add(IPTVFragment fragment, String name, String url) {
        fragment.getView().findViewById(R.id.btn_add_playlist).performClick();
        // The add button opens a dialog, so the latest AlertDialog is the one to fill in.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edittext_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edittext_url)).setText(url);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Work posted by the positive button runs here, so the caller sees the updated list when
        // it reads the rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartListsTheSamples() {
        // A first start with reset state lists the three sample playlists.
        assertEquals(List.of("Sample1", "Sample2", "Sample3"), rows(start(), R.id.recycler_playlists));
    }

    @Test
    public void addedPlaylistIsListedOnceAndKeptAfterARestart() {
        IPTVFragment fragment = start();
        add(fragment, "News", url());
        assertEquals(List.of("Sample1", "Sample2", "Sample3", "News"), rows(fragment, R.id.recycler_playlists));
        // A new activity is built after this one is destroyed, so the second check shows that News
        // was saved and not added twice.
        controller.pause().stop().destroy();
        assertEquals(List.of("Sample1", "Sample2", "Sample3", "News"), rows(start(), R.id.recycler_playlists));
    }

    @Test
    public void invalidUrlShowsAToastAndAddsNothing() {
        IPTVFragment fragment = start();
        add(fragment, "News", "not an address");
        assertEquals(fragment.getString(R.string.m3u_url_invalid), ShadowToast.getTextOfLatestToast());
        // Both the adapter and the view model still hold only the three samples.
        assertEquals(3, fragment.iptvAdapter.items.size());
        assertEquals(3, fragment.viewModel.playlists.size());
    }

    @Test
    public void openedPlaylistListsItsChannelsAndOnePlaysOnTheTv() throws Exception {
        StandInTv tv = new StandInTv("Den").start();
        try {
            ConnectableDevice device = new ConnectableDevice("127.0.0.1", "Den");
            device.addService(DeviceService.probe("127.0.0.1", tv.getPort()));
            // Setting the device before start() lets the activity connect while it starts up,
            // which waitFor then awaits.
            AppFlags.connectedDevice = device;
            IPTVPlaylist playlist = new IPTVPlaylist();
            playlist.setUrl(url());
            // Added before start(), so it is listed after the three samples at row index 3, the
            // row clicked below.
            PlaylistHelper.addPlaylist(playlist);
            IPTVFragment fragment = start();
            waitFor(AppFlags::isConnected);
            ((ViewGroup) fragment.getView().findViewById(R.id.recycler_playlists)).getChildAt(3).performClick();
            // The channels arrive from the local server on another thread, so their rows are
            // polled until both titles are shown.
            waitFor(() -> rows(fragment, R.id.recycler_channels).equals(List.of("BBC One", "Arte")));
            assertEquals(fragment.getString(R.string.channels),
                    ((TextView) fragment.getView().findViewById(R.id.textview_title)).getText().toString());
            ((ViewGroup) fragment.getView().findViewById(R.id.recycler_channels)).getChildAt(1).performClick();
            // Clicking row 1 sends the Arte entry to the TV, which records its URL and its title.
            waitFor(() -> "http://127.0.0.1/arte.ts".equals(tv.mediaUrl) && "Arte".equals(tv.mediaTitle));
        } finally {
            // Stops the TV even when an assertion fails, so its port and threads do not outlive
            // the test.
            tv.stop();
        }
    }

    @Test
    public void unreadablePlaylistShowsNoChannels() throws Exception {
        IPTVFragment fragment = start();
        // The server has no context for gone.m3u, so HttpServer answers it with a 404, and the
        // fragment must show its empty view.
        fragment.showHeader("Gone", url().replace("tv.m3u", "gone.m3u"));
        View empty = fragment.getView().findViewById(R.id.textview_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }
}
