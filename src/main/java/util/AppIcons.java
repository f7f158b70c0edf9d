/*
 * Maps a few package names to bundled mipmap icons through a static table that is filled once when
 * the class loads. A lookup never throws: a null or unknown name gives 0, so a caller tests for 0
 * rather than for null.
 */
package util;

import java.util.HashMap;
import java.util.Map;

import solmenia.vizio.smartcast.remote.R;

/** Bundled icons of well-known Android TV apps, by package name. */
public final class AppIcons {
    private static final Map<String, Integer> ICONS = new HashMap<>();

    static {
        ICONS.put("com.netflix.ninja", R.mipmap.ic_app_netflix);
        ICONS.put("com.google.android.youtube.tv", R.mipmap.ic_app_youtube);
        ICONS.put("com.amazon.amazonvideo.livingroom", R.mipmap.ic_app_prime_video);
    }

    private AppIcons() {
    }

    /** The icon resource for the app, or 0 when none is bundled. */
    public static int getIconResource(String icon) {
        Integer resId = icon == null ? null : ICONS.get(icon);
        return resId == null ? 0 : resId;
    }
}
