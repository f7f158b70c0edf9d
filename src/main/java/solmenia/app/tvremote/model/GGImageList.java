/*
 * The fields are public and unset until Gson fills them, and items stays null when the answer has
 * no items.
 */
package solmenia.app.tvremote.model;

import java.util.List;

/** One page of an online image search (Gson reads it from the search answer). */
public final class GGImageList {
    public List<Item> items;

    public static final class Item {
        public String title;
        public String link;
    }
}
