/*
 * Runs MainActivity under Robolectric, covering the tab bar, the seeding of sample IPTV playlists,
 * moving from a settings row to another tab, and disconnecting. setUp resets AppFlags, clears
 * hasDeviceChanged and builds a fresh activity, which tearDown destroys. playlists() counts the
 * IPTVPlaylist rows in the default Realm, so the seeding can be checked against what was stored.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.config.AppFlags;
import io.realm.Realm;
import settings.SettingsClickListener;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.model.IPTVPlaylist;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.main.MainMenuFragment;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;
import solmenia.app.tvremote.ui.fragment.settings.SettingsFragment;
import solmenia.vizio.smartcast.remote.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        AppFlags.resetState();
        AppFlags.hasDeviceChanged = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    static int playlists() {
        // try-with-resources closes the Realm instance that was opened just for this count.
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(IPTVPlaylist.class).findAll().size();
        }
    }

    @Test
    public void startShowsTheTabsWithTheRemote() {
        MainActivity activity = controller.get();
        // Every tab must be shown, with the remote tab selected and a RemoteFragment in the
        // container.
        for (int id : MainActivity.TAB_IDS) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(activity.findViewById(R.id.tab_remote).isSelected());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof RemoteFragment);
        assertEquals(activity.getString(R.string.not_connected),
                ((TextView) activity.findViewById(R.id.textview_device)).getText().toString());
    }

    @Test
    public void samplePlaylistsAreSeededOnce() {
        // The first start has stored exactly the three sample playlists.
        assertEquals(3, playlists());
        // A second start of the process finds the flag and the saved playlists.
        RemoteApplication.instance.onCreate();
        // The count stays at 3, so a second onCreate does not seed the samples again.
        assertEquals(3, playlists());
    }

    @Test
    public void settingsRowSelectsTab() {
        MainActivity activity = controller.get();
        activity.selectTab(MainActivity.TAB_SETTINGS);
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The listener for settings row 2 is called with a null view, and the test shows that it
        // opens MainMenuFragment and moves the selection from the settings tab to the cast tab.
        new SettingsClickListener(settings, 2).onClick(null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MainMenuFragment);
        assertTrue(activity.findViewById(R.id.tab_cast).isSelected());
        assertFalse(activity.findViewById(R.id.tab_settings).isSelected());
    }

    @Test
    public void disconnectClearsTheConnection() {
        MainActivity activity = controller.get();
        // A device and mute control are set, and the connected result is shown so that the connect
        // button acts as a disconnect.
        AppFlags.setDevice(new ConnectableDevice("127.0.0.1", "Den"));
        AppFlags.hasMuteControl = true;
        activity.showConnectionResult(true);
        activity.findViewById(R.id.btn_connect).performClick();
        // Runs the work posted by the click before the cleared state is checked.
        ShadowLooper.idleMainLooper();
        assertNull(AppFlags.connectedDevice);
        assertFalse(AppFlags.hasMuteControl);
        assertFalse(activity.viewModel.connected.getValue());
        // The button goes back to its connect label once the connection is gone.
        assertEquals(activity.getString(R.string.connect),
                ((TextView) activity.findViewById(R.id.btn_connect)).getText().toString());
    }
}
