/*
 * Browses local photos, music and video from the media store and casts them to a StandInTv, all
 * under Robolectric. FakeMediaStore is registered under the media authority, so MediaStore content
 * URIs reach in-memory SQLite tables, and put() writes a real file to the cache directory and
 * inserts a row pointing at it. setUp starts the TV, makes it the connected device, builds
 * MainActivity and waits for the connection. Tests open a cast screen with open() and read its
 * list through find() and rows(), then check what the TV received: title, MIME type, URL, play
 * state, position and volume.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toolbar;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.config.AppFlags;
import app.databinding.PlaybackControlsBinding;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.activity.SlidePhotoActivity;
import solmenia.app.tvremote.ui.fragment.player.PlayerFragment;
import solmenia.vizio.smartcast.remote.R;
import standin.StandInTv;

/** Local media from the device's media store, listed and cast to a stand-in TV. */
@RunWith(RobolectricTestRunner.class)
public class MediaCastTest {
    private StandInTv tv;
    private ActivityController<MainActivity> controller;

    /** The media store: a SQLite table per collection (content://media/external/KIND/TABLE). */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * An in-memory database that lives as long as the provider; nothing is written to disk.
         */
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            // One table per collection, each with untyped columns covering every column the tests
            // insert or the app queries, since SQLite accepts columns without types.
            for (String table : new String[]{"images_media", "video_media", "audio_media", "audio_albums", "audio_artists"}) {
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _display_name, _data, bucket_id,"
                        + " bucket_display_name, date_added, album_id, artist_id, album, artist, album_key, artist_key)");
            }
            return true;
        }

        private static String table(Uri uri) {
            return uri.getPathSegments().get(1) + "_" + uri.getPathSegments().get(2);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection, selection, arguments and sort order are passed through unchanged, with
            // no grouping.
            return db.query(table(uri), projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the URI; when the values carry an _id, as the music
            // albums do, that id is the one used.
            return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
        }

        /**
         * Type, delete and update are never exercised here and return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // MediaStore URIs use the media authority, so the app's queries reach this provider.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        tv = new StandInTv("Den").start();
        AppFlags.resetState();
        ConnectableDevice device = new ConnectableDevice("127.0.0.1", "Den");
        device.addService(DeviceService.probe("127.0.0.1", tv.getPort()));
        AppFlags.connectedDevice = device;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Tests start only once the app has connected to the TV.
        waitFor(AppFlags::isConnected);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        tv.stop();
        AppFlags.resetState();
    }

    /** Runs the main looper until the condition holds (the TV answers on other threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            // Fails with timed out once 5 seconds have passed and the condition still does not
            // hold.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Writes a file of the device and adds its media store row. */
    private static String put(Uri collection, String name, String... columns) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file holds "data of " and its name, which the music test reads back through the URL
        // sent to the TV.
        Files.write(file.toPath(), ("data of " + name).getBytes());
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        values.put("_data", file.getPath());
        // The extra columns come as name and value pairs; for example "bucket_id", "11" sets
        // bucket_id to 11.
        for (int i = 0; i < columns.length; i += 2) {
            values.put(columns[i], columns[i + 1]);
        }
        RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
        // The path lets the slideshow test build its MediaItems from the same files.
        return file.getPath();
    }

    /** The first shown view of a type on the main screen. */
    private <T> T find(Class<T> type, View view) {
        // A visible view of the wanted type is returned itself; otherwise the search goes on
        // through its children.
        T found = view.getVisibility() == View.VISIBLE && type.isInstance(view) ? type.cast(view) : null;
        // Depth first, stopping at the first match, and never entering a view that is not visible,
        // so lists on hidden pages are skipped.
        for (int i = 0; view.getVisibility() == View.VISIBLE && found == null && view instanceof ViewGroup
                && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(type, ((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private ListView list() {
        // Finds the first visible ListView under the main container, or null when none is shown
        // yet.
        return find(ListView.class, controller.get().findViewById(R.id.main_container));
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        ListView list = list();
        // Yields an empty list while no ListView or adapter exists, so waitFor keeps polling
        // instead of failing.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getCount(); i++) {
            // Rows are compared by each adapter item's string form.
            rows.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return rows;
    }

    private void open(int button, List<String> rows) throws Exception {
        controller.get().selectTab(MainActivity.TAB_CAST);
        controller.get().findViewById(button).performClick();
        // The cast screens load from the media store off the main thread, so this waits until the
        // rows match.
        waitFor(() -> rows().equals(rows));
    }

    @Test
    public void galleryListsPhotosFolderByFolderAndInAFolder() throws Exception {
        Uri photos = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        put(photos, "a.jpg", "bucket_id", "11", "bucket_display_name", "Camera", "date_added", "1");
        put(photos, "b.jpg", "bucket_id", "22", "bucket_display_name", "Shots", "date_added", "2");
        put(photos, "c.jpg", "bucket_id", "11", "bucket_display_name", "Camera", "date_added", "3");
        // Tab 0 lists every photo on its own.
        open(R.id.btn_photo, List.of("c.jpg", "a.jpg", "b.jpg"));
        // Tab 1 groups the photos by folder; Camera holds a.jpg and c.jpg, so it shows a count of
        // 2 and Shots a count of 1.
        find(TabLayout.class, controller.get().findViewById(R.id.main_container)).getTabAt(1).select();
        waitFor(() -> rows().equals(List.of("Camera (2)", "Shots (1)")));
        // Opening folder 0, Camera, lists only its two photos.
        list().performItemClick(null, 0, 0);
        waitFor(() -> rows().equals(List.of("c.jpg", "a.jpg")));
        // The image button in the toolbar goes back from a folder to the folder list.
        find(ImageButton.class, find(Toolbar.class, controller.get().findViewById(R.id.main_container))).performClick();
        waitFor(() -> rows().equals(List.of("Camera (2)", "Shots (1)")));
    }

    @Test
    public void musicListsAlbumsInReverseKeyOrderThenArtistsAndCastsAnAlbum() throws Exception {
        // The album ids are given so that the song's album_id 7 points at Blue.
        put(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, "Blue", "_id", "7", "album", "Blue", "artist", "Ann", "album_key", "b");
        put(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, "Amber", "_id", "8", "album", "Amber", "artist", "Bob", "album_key", "a");
        put(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, "Ann", "_id", "5", "artist", "Ann");
        put(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", "album_id", "7", "artist_id", "5", "date_added", "1");
        // The album rows are album and artist joined by a dash, Blue with key b before Amber with
        // key a, followed by the artist Ann.
        open(R.id.btn_audio, List.of("Blue - Ann", "Amber - Bob", "Ann"));
        // Clicking the Blue album casts its one song, which the TV receives with the audio/mpeg
        // type.
        list().performItemClick(null, 0, 0);
        waitFor(() -> "song.mp3".equals(tv.mediaTitle) && "audio/mpeg".equals(tv.mediaMime));
        // The TV reaches the phone's file through the app's file server.
        try (InputStream in = new URL(tv.mediaUrl).openStream()) {
            // The bytes served match what put() wrote for song.mp3.
            assertEquals("data of song.mp3", new String(in.readAllBytes()));
        }
    }

    @Test
    public void castVideoAndControlsDriveAndFollowTheTv() throws Exception {
        put(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", "bucket_id", "3", "date_added", "1");
        // The video tab lists the single clip.
        open(R.id.btn_video, List.of("clip.mp4"));
        // Clicking the clip casts it, and the player screen then replaces the list in the main
        // container.
        list().performItemClick(null, 0, 0);
        waitFor(() -> "clip.mp4".equals(tv.mediaTitle) && "video/mp4".equals(tv.mediaMime));
        PlayerFragment player = (PlayerFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.main_container);
        PlaybackControlsBinding controls = player.binding;
        // The controls take their range, volume and icon from what the TV reports after playback
        // starts; the pause icon shows while it plays.
        waitFor(() -> controls.seekBar.getMax() == 300000 && controls.volumeBar.getProgress() == 10
                && icon(controls) == R.mipmap.ic_pause_circle);

        controls.playPauseView.performClick();
        // One click pauses the TV, and the icon turns into play.
        waitFor(() -> tv.getPlayState().equals("Paused")
                && icon(controls) == R.mipmap.ic_play_circle);
        controls.seekBar.setProgress(120000);
        // Setting the progress alone seeks nothing; the seek is sent when tracking stops, and
        // 120000 ms is shown as 120 seconds, that is 2:00.
        player.onStopTrackingTouch(controls.seekBar);
        waitFor(() -> tv.getPosition() == 120000 && controls.positionText.getText().toString().equals("2:00"));

        controls.playPauseView.performClick();
        waitFor(() -> tv.getPlayState().equals("Playing") && icon(controls) == R.mipmap.ic_pause_circle);
        controls.volumeBar.setProgress(40);
        player.onStartTrackingTouch(controls.volumeBar);
        // Both touch callbacks are called, as a drag would call them, and the volume is sent to
        // the TV after tracking stops.
        player.onStopTrackingTouch(controls.volumeBar);
        waitFor(() -> tv.volume == 40);
    }

    private static int icon(PlaybackControlsBinding controls) {
        // The icon is identified by the resource id its drawable was created from.
        return shadowOf(controls.playPauseView.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void slideshowMovesBothWaysAndAdvancesWhilePlaying() throws Exception {
        ArrayList<MediaItem> photos = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            String path = put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name);
            // Each item is built from the name and the path that put() returned.
            photos.add(new MediaItem(name, path, path, MediaType.IMAGE));
        }
        SlidePhotoActivity slides = Robolectric.buildActivity(SlidePhotoActivity.class, new Intent(controller.get(),
                SlidePhotoActivity.class).putExtra(SlidePhotoActivity.EXTRA_ITEMS, photos)).setup().get();
        // Starting the slideshow casts its first photo as image/jpeg.
        waitFor(() -> "a.jpg".equals(tv.mediaTitle) && "image/jpeg".equals(tv.mediaMime));
        slides.binding.btnNext.performClick();
        waitFor(() -> "b.jpg".equals(tv.mediaTitle));
        slides.binding.btnPrevious.performClick();
        waitFor(() -> "a.jpg".equals(tv.mediaTitle));

        // Play starts the automatic advance, and moving the looper clock 7500 ms forward moves the
        // slideshow from a.jpg to b.jpg.
        slides.binding.btnPlay.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        waitFor(() -> "b.jpg".equals(tv.mediaTitle));
        // A second click pauses, so after the same wait the pager stays at index 1, b.jpg.
        slides.binding.btnPlay.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        assertEquals(1, slides.binding.viewPager.getCurrentItem());
        // A third click resumes, and the next advance reaches c.jpg.
        slides.binding.btnPlay.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        waitFor(() -> "c.jpg".equals(tv.mediaTitle));
    }
}
