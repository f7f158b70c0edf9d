/*
 * Adds no state or behaviour to TvApp; only the type marks a Roku channel.
 */
package solmenia.app.tvremote.model;

/** A channel installed on a Roku device. */
public final class RokuChannel extends TvApp {
    public RokuChannel(String id, String name, String icon, boolean favorite) {
        super(id, name, icon, favorite);
    }
}
