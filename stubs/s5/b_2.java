// Stand-in for TextDrawable's Builder (obfuscated): a = text, b = colour, c = font, d = shape, f = bold.
package s5;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

public final class b_2 {
    public String a = "";
    public int b;
    public Typeface c;
    public Shape d = new RectShape();
    public boolean f;
}
