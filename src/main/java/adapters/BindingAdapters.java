/*
 * Static helpers that bindings call to set visibility, rounded backgrounds, tab selection,
 * clock-style times and images on views. The form of an image string picks its source, and web
 * images are downloaded on a shared two-thread pool and set back on the main thread through
 * View.post. The view's image_url tag keeps the last requested string, so a late download lands
 * only if the view still asks for the same image.
 */
package adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import solmenia.vizio.smartcast.remote.R;

/** Binding adapters the bindings call; the other BindingAdapters holders hand on to these. */
public final class BindingAdapters {
    /**
     * Two threads, so at most two downloads run at once and further requests wait in the pool's
     * queue.
     */
    private static final ExecutorService IMAGE_LOADER = Executors.newFixedThreadPool(2);

    private BindingAdapters() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void bindVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void bindRoundedBackground(View view, int color, float radiusDp) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The radius comes in dp and is scaled by display density: 8dp at density 2.0 gives 16px.
        background.setCornerRadius(radiusDp * view.getResources().getDisplayMetrics().density);
        view.setBackground(background);
    }

    public static void bindSelectedTab(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // A null tab (position out of range) is skipped, and the current tab is not selected
        // again, which would make TabLayout report a reselection.
        if (tab != null && tabLayout.getSelectedTabPosition() != position) {
            tabLayout.selectTab(tab);
        }
    }

    /** A media title on its artwork view: the title describes the view, and a title that is a URL or path is shown. */
    public static void setText(ImageView view, String title) {
        view.setContentDescription(title);
        if (title != null && title.contains("/")) {
            setImageUrl(view, title);
        }
    }

    /** Milliseconds as m:ss, or h:mm:ss from one hour on. */
    public static void setTimeText(TextView view, long millis) {
        // Negative input clamps to 0 and shows 0:00; 65000 ms gives 1:05 and 3725000 ms gives
        // 1:02:05.
        long seconds = Math.max(0L, millis / 1000L);
        String text = seconds >= 3600L
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L)
                : String.format(Locale.US, "%d:%02d", seconds / 60L, seconds % 60L);
        view.setText(text);
    }

    /** Shows an image from a web URL (loaded off the main thread), a content/file URI or a file path; null clears. */
    public static void setImageUrl(ImageView view, String url) {
        // The tag is written before any branch, so a clear or a newer URL makes a download still
        // running for the old URL drop its result.
        view.setTag(R.id.image_url, url);
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        // A leading slash means a file path, decoded on the calling thread; an unreadable file
        // decodes to null and leaves the view empty.
        if (url.startsWith("/")) {
            view.setImageBitmap(BitmapFactory.decodeFile(url));
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            view.setImageURI(Uri.parse(url));
            return;
        }
        view.setImageDrawable(null);
        IMAGE_LOADER.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
            Bitmap loaded = bitmap;
            // A recycled row may have been bound to another image meanwhile.
            view.post(() -> {
                if (loaded != null && url.equals(view.getTag(R.id.image_url))) {
                    view.setImageBitmap(loaded);
                }
            });
        });
    }
}
