/*
 * Each test starts a StandInTv and a StandInGoogle server, marks a device for the TV as connected
 * in AppFlags and builds MainActivity. It then drives one tab through its UI and asserts on what
 * the servers saw: the request lines in google.requests, and the media title, URL, app or video
 * the TV received. The visible ListView inside main_container is found by walking the view tree,
 * and rows() reads its adapter items as text. Failures are scripted through the server's
 * failStatus and failAfter fields.
 */
package gdrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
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

import app.config.AppFlags;
import app.gdrive.GoogleDriveViewModel;
import app.gdrive.ImageSearchViewModel;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.googledrive.GoogleDriveFragment;
import solmenia.app.tvremote.ui.fragment.imageonline.ImageOnlineFragment;
import solmenia.vizio.smartcast.remote.R;
import standin.StandInGoogle;
import standin.StandInTv;

/** Drive, YouTube and image search against the stand-in Google servers, casting to a stand-in TV. */
@RunWith(RobolectricTestRunner.class)
public class GoogleServicesTest {
    private StandInTv tv;
    private StandInGoogle google;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        tv = new StandInTv("Den").start();
        google = new StandInGoogle().start();
        AppFlags.resetState();
        ConnectableDevice device = new ConnectableDevice("127.0.0.1", "Den");
        device.addService(DeviceService.probe("127.0.0.1", tv.getPort()));
        // connectedDevice is set before MainActivity is built, so the activity's setup connects to
        // it, and waitFor holds until the connection is live.
        AppFlags.connectedDevice = device;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(AppFlags::isConnected);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        google.stop();
        tv.stop();
        AppFlags.resetState();
        // The configured account is static and set by signInToDrive, so it is cleared for the next
        // test.
        GoogleSignIn.configuredAccount = null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This loop has a ten-second deadline and moves the looper clock on 50 ms each round, so
        // delayed posts also come due.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private <T> T find(Class<T> type, View view) {
        // Only visible views match, which skips hidden views. The loop stops at the first match in
        // depth-first order.
        T found = view.getVisibility() == View.VISIBLE && type.isInstance(view) ? type.cast(view) : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(type, ((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private ListView list() {
        return find(ListView.class, controller.get().findViewById(R.id.main_container));
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        ListView list = list();
        // A missing list yields an empty row list, so waitFor keeps polling instead of throwing.
        for (int i = 0; list != null && i < list.getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Adapters hold either strings or GGImageList.Item, and for the latter its title is
            // read; any other item type throws ClassCastException.
            rows.add(row instanceof String ? (String) row : ((solmenia.app.tvremote.model.GGImageList.Item) row).title);
        }
        return rows;
    }

    private long requests(String part) {
        // Counts recorded request lines containing the fragment, for example alt=media downloads
        // or a page offset such as start=10.
        return google.requests.stream().filter(r -> r.contains(part)).count();
    }

    private void search(String query) {
        // Idling first lets the tab's fragment build its SearchView before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // setQuery with submit set to true fires the submit listener, which starts the search.
        find(SearchView.class, controller.get().findViewById(R.id.main_container)).setQuery(query, true);
    }

    @Test
    public void signInListsDriveRootPlaysAFileAndOpensAFolderAcrossTwoPages() throws Exception {
        // With two items per page, the three-file folder needs two listing requests, which the
        // last assertion counts through the 'f1' query.
        google.drivePageSize = 2;
        google.addFile("f1", "Holiday", StandInGoogle.FOLDER, "root", null);
        // The video is 2,500,000 zero bytes, and the three alt=media requests asserted below show
        // it was fetched in more than one request.
        google.addFile("v1", "clip.mp4", "video/mp4", "root", new byte[2500000]);
        // The files are added as c, a, b, but the folder listing is later expected as a.jpg,
        // b.jpg, c.jpg, so the added order is not kept.
        for (String name : new String[]{"c.jpg", "a.jpg", "b.jpg"}) {
            google.addFile(name, name, "image/jpeg", "f1", null);
        }
        MainActivity activity = controller.get();
        GoogleDriveViewModel drive = signInToDrive();
        waitFor(() -> rows().equals(List.of("Holiday", "clip.mp4")));
        list().performItemClick(null, 1, 1);
        waitFor(() -> "clip.mp4".equals(tv.mediaTitle));
        // Download progress ends at exactly 1.0 once the file is cast.
        assertEquals(1.0, (Double) drive.downloadProgress.getValue(), 0);
        assertEquals(3, requests("alt=media"));
        // Reselecting the Drive tab shows the two root rows again before the folder at position 0
        // is opened.
        activity.selectTab(MainActivity.TAB_DRIVE);
        waitFor(() -> rows().size() == 2);
        list().performItemClick(null, 0, 0);
        waitFor(() -> rows().equals(List.of("a.jpg", "b.jpg", "c.jpg")));
        assertEquals(2, requests("'f1'"));
    }

    @Test
    public void aDriveFolderWhoseLaterPageFailsListsThePagesRead() throws Exception {
        google.drivePageSize = 1;
        google.addFile("a", "a.jpg", "image/jpeg", "root", null);
        google.addFile("b", "b.jpg", "image/jpeg", "root", null);
        // failAfter is set just past the requests made so far, so with one item per page the page
        // holding a.jpg loads and a later page fails with status 500.
        google.failAfter = google.requests.size() + 1;
        google.failStatus = 500;
        signInToDrive();
        // The pages read before the failure are still listed rather than discarded.
        waitFor(() -> rows().equals(List.of("a.jpg")));
    }

    private GoogleDriveViewModel signInToDrive() {
        GoogleSignIn.configuredAccount = "me@example.com";
        MainActivity activity = controller.get();
        activity.selectTab(MainActivity.TAB_DRIVE);
        // Selecting the Drive tab starts the sign-in activity for a result. Answering it with
        // RESULT_OK completes sign-in with the configured account.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        return ((GoogleDriveFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.main_container)).getViewModel();
    }

    @Test
    public void failedDriveDownloadShowsTheErrorLeavesNoFileAndARetryCastsTheWholeFile() throws Exception {
        google.addFile("v1", "clip.mp4", "video/mp4", "root", new byte[1500000]);
        GoogleDriveViewModel drive = signInToDrive();
        waitFor(() -> rows().equals(List.of("clip.mp4")));
        // Requests now fail with status 500 until failStatus is set back to 0.
        google.failStatus = 500;
        list().performItemClick(null, 0, 0);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The error dialog's message includes the HTTP status.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("500"));
        // pendingPlay falls back to false, so the failed click leaves no play waiting.
        assertEquals(Boolean.FALSE, drive.pendingPlay.getValue());
        // The cache file is named from the file id plus .mp4, and the failed download leaves no
        // partial copy behind.
        File cached = new File(controller.get().getCacheDir(), "v1.mp4");
        assertFalse(cached.exists());
        google.failStatus = 0;
        list().performItemClick(null, 0, 0);
        waitFor(() -> "clip.mp4".equals(tv.mediaTitle));
        // The retry writes all 1,500,000 bytes.
        assertEquals(1500000, cached.length());
    }

    @Test
    public void youTubeSearchListsVideosAndCastsOne() throws Exception {
        google.addVideo("c1", "Cat one");
        google.addVideo("d1", "Dog");
        google.addVideo("c2", "Cat two");
        controller.get().selectTab(MainActivity.TAB_CAST);
        controller.get().findViewById(R.id.btn_youtube).performClick();
        search("cat");
        waitFor(() -> rows().equals(List.of("Cat one", "Cat two")));
        list().performItemClick(null, 1, 1);
        waitFor(() -> "c2".equals(tv.youTubeVideo));
        // tv.app records the app opened on the TV along with the chosen video id.
        assertEquals("youtube.leanback.v4", tv.app);
    }

    @Test
    public void aNewYouTubeSearchStartsFromTheFirstPage() throws Exception {
        // Thirty-one matches are more than the 30 rows the first page shows.
        for (int i = 1; i <= 31; i++) {
            google.addVideo("g" + i, "Guitar " + i);
        }
        google.addVideo("k1", "Knitting");
        controller.get().selectTab(MainActivity.TAB_CAST);
        controller.get().findViewById(R.id.btn_youtube).performClick();
        search("guitar");
        waitFor(() -> rows().size() == 30);
        // The new query must replace the 30 rows from the first search, not append to them.
        search("knitting");
        waitFor(() -> rows().equals(List.of("Knitting")));
    }

    @Test
    public void imageSearchListsImagesLoadsASecondPageAndShowsOne() throws Exception {
        for (int i = 1; i <= 12; i++) {
            google.addImage("Sun " + i, "http://images.test/" + i + ".jpg");
        }
        google.addImage("Moon", "http://images.test/moon.jpg");
        controller.get().selectTab(MainActivity.TAB_IMAGE);
        search("sun");
        // If the first page shows exactly nine rows, the load-more call below fetches the next
        // page itself; otherwise that page is taken as already loaded.
        waitFor(() -> rows().size() >= 9);
        ImageSearchViewModel images = ((ImageOnlineFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.main_container)).viewModel;
        if (rows().size() == 9) {
            images.searchImages(images.lastQuery, true);
        }
        waitFor(() -> rows().size() == 12);
        // Index 9 is the first row of the second page, fetched once with start=10.
        assertEquals("Sun 10", rows().get(9));
        assertEquals(1, requests("start=10"));
        list().performItemClick(null, 9, 9);
        // Clicking that row casts its image URL to the TV.
        waitFor(() -> "http://images.test/10.jpg".equals(tv.mediaUrl));
        // With 100 results held, a load more asks for none.
        images.searchResults.setValue(new ArrayList<>(Collections.nCopies(100, list().getAdapter().getItem(0))));
        images.searchImages(images.lastQuery, true);
        search("moon");
        waitFor(() -> ((List) images.searchResults.getValue()).size() == 1);
        // start=101 would be the offset after 100 held results, and no such request was made.
        assertEquals(0, requests("start=101"));
    }

    @Test
    public void failedSearchShowsTheErrorDialog() throws Exception {
        // Every request fails with 500, and the search error dialog shows the search_failed
        // string.
        google.failStatus = 500;
        controller.get().selectTab(MainActivity.TAB_IMAGE);
        search("sun");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(controller.get().getString(R.string.search_failed), shadowOf(dialog).getMessage().toString());
    }
}
