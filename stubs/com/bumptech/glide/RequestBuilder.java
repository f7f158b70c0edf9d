// Stand-in for Glide's RequestBuilder (com.bumptech.glide.RequestBuilder): apply(options), into(view). The image is read
// off the main thread; the placeholder shows meanwhile and the error drawable when it cannot be read. into gives
// nothing back here (Glide gives the view's target).
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private final String url;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        placeholder = options.placeholder;
        error = options.error;
        centerCrop = options.centerCrop;
        return this;
    }

    public void into(ImageView view) {
        // Tagging the view with its URL lets only the latest request set the image; nothing is
        // cached, so unlike Glide each call reads the URL anew.
        view.setTag(url);
        view.setImageDrawable(placeholder);
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // the error drawable shows
            }
            Bitmap loaded = bitmap;
            view.post(() -> {
                if (url.equals(view.getTag())) {
                    if (loaded != null) {
                        view.setImageBitmap(loaded);
                    } else {
                        view.setImageDrawable(error);
                    }
                }
            });
        });
    }
}
