/*
 * Null-checking helpers for compiled Kotlin callers. The three substring methods all do the same
 * thing: they throw NullPointerException carrying the caller's message for a null string, and
 * otherwise cut from start up to the smaller of cap and len.
 */
package util;

/** String helpers that the app's compiled Kotlin calls with its own check messages. */
public final class StringUtils {
    private StringUtils() {
    }

    /** {@code s.substring(start, min(cap, len))}: an event name cut to the analytics cap. */
    public static String truncate(int cap, int len, String s, int start, String message) {
        if (s == null) {
            throw new NullPointerException(message);
        }
        // Example: cap 40, len 55 and start 0 give the first 40 characters. len is trusted as
        // given, so when both len and cap exceed the string's length,
        // StringIndexOutOfBoundsException is thrown.
        return s.substring(start, Math.min(cap, len));
    }

    public static String substringChecked(int cap, int len, String s, int start, String message) {
        return truncate(cap, len, s, start, message);
    }

    public static String substring(int cap, int len, String s, int start, String message) {
        return truncate(cap, len, s, start, message);
    }

    /** Throws when a parameter that must not be null is null. */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
