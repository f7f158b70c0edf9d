// Stand-in for Glide (com.bumptech.glide.Glide / RequestManager, obfuscated): d = with(context), o = load(url).
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    public static b_2 d(Context context) {
        return new b_2();
    }

    public m_2 o(String url) {
        return new m_2(url);
    }
}
