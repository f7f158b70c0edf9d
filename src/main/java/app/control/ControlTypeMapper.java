/*
 * One range check turns a remote layout type into an index: 3 gives 2, 4 gives -1.
 */
package app.control;

/** Maps a remote layout type (1, 2 or 3) to its index 0..2; any other type gives -1. */
public final class ControlTypeMapper {
    private ControlTypeMapper() {
    }

    public static int ordinal(int type) {
        return type >= 1 && type <= 3 ? type - 1 : -1;
    }
}
