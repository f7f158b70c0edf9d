/*
 * Adds nothing to TvApp; only the type marks a Sony app.
 */
package solmenia.app.tvremote.model;

/** An app on a Sony TV. */
public final class SonyApp extends TvApp {
    public SonyApp(String id, String name, String icon, boolean favorite) {
        super(id, name, icon, favorite);
    }
}
