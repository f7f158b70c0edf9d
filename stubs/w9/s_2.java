// Stand-in for kotlin.collections.EmptyList (obfuscated name): a = emptyList().
package w9;

import java.util.List;

public final class s_2 {
    public static final List a = kotlin.collections.CollectionsKt.emptyList();

    private s_2() {
    }
}
