/*
 * Launches MainActivity under Robolectric with native graphics while a StandInTv runs. It checks
 * that the application singleton exists and the decor view is shown, then draws the decor view
 * into an ARGB bitmap and writes it as target/main-screen.png.
 */
package start;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.MainActivity;
import standin.StandInTv;

/** The start: the manifest's application, then the launcher activity, with a stand-in TV on this machine; writes target/main-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherScreenShows() throws Exception {
        StandInTv tv = new StandInTv("Living Room TV").start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs work posted during startup so the drawn screen reflects it.
            ShadowLooper.idleMainLooper();
            // A set instance shows the manifest's application class was created before the
            // activity.
            assertTrue(RemoteApplication.instance != null);
            View root = activity.getWindow().getDecorView();
            assertTrue(root.isShown());
            // createBitmap throws on a zero width or height, so the decor view must already be
            // laid out.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target directory must already exist, because FileOutputStream does not create
            // it.
            try (FileOutputStream out = new FileOutputStream(new File("target", "main-screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            // The TV is stopped even when an assertion fails.
            tv.stop();
        }
    }
}
