// Stand-in for Glide's RequestManager (com.bumptech.glide.RequestManager): load(url) starts a request for the image there.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

public final class RequestManager {
    RequestManager() {
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(url);
    }
}
