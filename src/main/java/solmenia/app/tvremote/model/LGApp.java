/*
 * Adds nothing to TvApp; only its type marks an LG app.
 */
package solmenia.app.tvremote.model;

/** An app on an LG TV. */
public final class LGApp extends TvApp {
    public LGApp(String id, String name, String icon, boolean favorite) {
        super(id, name, icon, favorite);
    }
}
