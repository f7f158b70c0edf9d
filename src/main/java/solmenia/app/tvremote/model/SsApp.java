/*
 * Adds nothing to TvApp; only its type tells it apart.
 */
package solmenia.app.tvremote.model;

/** An app on a Samsung TV. */
public final class SsApp extends TvApp {
    public SsApp(String id, String name, String icon, boolean favorite) {
        super(id, name, icon, favorite);
    }
}
