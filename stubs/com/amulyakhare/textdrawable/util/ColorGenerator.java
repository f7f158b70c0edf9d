// Stand-in for TextDrawable's ColorGenerator (com.amulyakhare.textdrawable.util.ColorGenerator): MATERIAL = a Material
// palette, getRandomColor() = one of its colours at random.
package com.amulyakhare.textdrawable.util;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public final class ColorGenerator {
    public static final ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(0xffe57373, 0xfff06292, 0xffba68c8,
            0xff7986cb, 0xff4fc3f7, 0xff4db6ac, 0xff81c784, 0xffffb74d, 0xffa1887f, 0xff90a4ae));
    private final List<Integer> mColors;
    private final Random mRandom = new Random(System.currentTimeMillis());

    private ColorGenerator(List<Integer> colors) {
        mColors = colors;
    }

    public int getRandomColor() {
        return mColors.get(mRandom.nextInt(mColors.size()));
    }
}
