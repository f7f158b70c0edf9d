// Stand-in for kotlin.text.StringsKt.startsWith (ignoreCase = false) under a renamed name.
package strings;

import kotlin.text.StringsKt;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
