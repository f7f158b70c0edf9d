// Stand-in for TextDrawable's ColorGenerator (obfuscated): c = the Material palette, a = its colours, b = the random source.
package s5;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public final class a_2 {
    public static final a_2 c = new a_2(Arrays.asList(0xffe57373, 0xfff06292, 0xffba68c8, 0xff7986cb, 0xff4fc3f7,
            0xff4db6ac, 0xff81c784, 0xffffb74d, 0xffa1887f, 0xff90a4ae));
    public final List<Integer> a;
    public final Random b = new Random(System.currentTimeMillis());

    private a_2(List<Integer> colors) {
        a = colors;
    }
}
