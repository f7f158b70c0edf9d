/*
 * Adds no state or behaviour to TvApp; only its type marks an app as Android TV's.
 */
package solmenia.app.tvremote.model;

/** An Android TV app; its icon is a package key. */
public final class AndroidTVApp extends TvApp {
    public AndroidTVApp(String id, String name, String icon, boolean favorite) {
        super(id, name, icon, favorite);
    }
}
