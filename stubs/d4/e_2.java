// Stand-in for Glide's RequestOptions (obfuscated); i0 holds the options the app shares.
package d4;

public final class e_2 extends a_2 {
    public static e_2 i0;
}
