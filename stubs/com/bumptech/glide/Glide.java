// Stand-in for Glide (com.bumptech.glide.Glide): with(context) gives the RequestManager that starts loads.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    /**
     * The context is ignored; Glide ties the manager to its lifecycle.
     */
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
