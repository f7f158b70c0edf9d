// Stand-in for Glide's RequestBuilder (obfuscated): E_2 = apply(options), H = into(view). The image is read off
// the main thread; the placeholder shows meanwhile and the error drawable when it cannot be read.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class m_2 extends d4.a_2 {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private final String url;

    m_2(String url) {
        this.url = url;
    }

    public m_2 E_2(d4.a_2 options) {
        placeholder = options.placeholder;
        error = options.error;
        centerCrop = options.centerCrop;
        return this;
    }

    public void H(ImageView view) {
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
