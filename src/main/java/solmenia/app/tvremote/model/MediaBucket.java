/*
 * Id and name are fixed at construction, while count is a public field that stays 0 until code
 * outside this class sets it.
 */
package solmenia.app.tvremote.model;

/** A media folder: its MediaStore bucket id and name, and how many items it holds. */
public final class MediaBucket {
    private final String id;
    private final String name;
    public int count;

    public MediaBucket(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
