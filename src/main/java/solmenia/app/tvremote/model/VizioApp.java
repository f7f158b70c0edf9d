/*
 * Adds nothing to TvApp; only its type tells it apart.
 */
package solmenia.app.tvremote.model;

/** An app on a Vizio TV. */
public final class VizioApp extends TvApp {
    public VizioApp(String id, String name, String icon, boolean favorite) {
        super(id, name, icon, favorite);
    }
}
