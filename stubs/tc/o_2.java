// Stand-in for kotlin.text.StringsKt under its obfuscated name: o1 = trim.
package tc;

public final class o_2 {
    public static CharSequence o1(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
