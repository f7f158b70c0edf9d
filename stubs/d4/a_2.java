// Stand-in for Glide's BaseRequestOptions (obfuscated): e = diskCacheStrategy, A = transform, b = autoClone,
// p = placeholder, g = error. A request copies the options it is given.
package d4;

import android.graphics.drawable.Drawable;

public abstract class a_2 {
    public Drawable placeholder;
    public Drawable error;
    public boolean centerCrop;

    public a_2 e(q3.p_2 strategy) {
        return this;
    }

    public a_2 A(x3.j_2 transformation) {
        centerCrop = true;
        return this;
    }

    public a_2 b() {
        return this;
    }

    public a_2 p(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    public a_2 g(Drawable drawable) {
        error = drawable;
        return this;
    }
}
