/*
 * Base of the per-brand app types, each of which only passes its four values on. id, name and icon
 * are fixed at construction, and favorite is the one mutable field, changed through setFavorite.
 * No equals or hashCode is defined, so two objects with the same id are still different.
 */
package solmenia.app.tvremote.model;

/** An app (or channel) listed by the connected TV, which the user can open or mark as a favourite. */
public abstract class TvApp {
    private final String id;
    private final String name;
    private final String icon;
    private boolean favorite;

    protected TvApp(String id, String name, String icon, boolean favorite) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.favorite = favorite;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Icon URL, or for Android TV apps the key util.AppIcons maps to a bundled icon. */
    public String getIcon() {
        return icon;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
