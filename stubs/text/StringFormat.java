// Stand-in for a kotlin string-template outline under a renamed name: append, append, toString.
package text;

/**
 * Returns builder's contents after both appends.
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static String appendAndBuild(StringBuilder builder, String text, char last) {
        builder.append(text);
        builder.append(last);
        return builder.toString();
    }
}
