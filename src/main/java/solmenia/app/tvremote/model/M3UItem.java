/*
 * Two channels are equal when title, url and logoUrl all match, and hashCode uses the same three
 * fields, so equal items collapse to one entry in a set or map.
 */
package solmenia.app.tvremote.model;

import java.util.Objects;

/** A channel of an M3U playlist: its title, stream URL and logo URL (empty when the playlist gives none). */
public final class M3UItem {
    private final String title;
    private final String url;
    private final String logoUrl;

    public M3UItem(String title, String url, String logoUrl) {
        this.title = title;
        this.url = url;
        this.logoUrl = logoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    @Override
    public boolean equals(Object other) {
        // The three fields must be non-null, because equals is called on this item's own values.
        return other instanceof M3UItem && title.equals(((M3UItem) other).title) && url.equals(((M3UItem) other).url)
                && logoUrl.equals(((M3UItem) other).logoUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, url, logoUrl);
    }
}
