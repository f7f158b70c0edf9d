// Stand-in for Glide's DiskCacheStrategy (obfuscated): the stand-in keeps no disk cache, so each strategy reads anew.
package q3;

public final class p_2 {
    public static final p_2 a = new p_2();
}
