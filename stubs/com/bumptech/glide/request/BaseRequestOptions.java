// Stand-in for Glide's BaseRequestOptions (com.bumptech.glide.request.BaseRequestOptions): diskCacheStrategy, transform
// (CenterCrop only here), centerCrop, autoClone, placeholder, error. Options with autoClone set are changed on a copy,
// so shared options stay as they are; a request copies the options it is given.
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    public Drawable placeholder;
    public Drawable error;
    public boolean centerCrop;
    private boolean isAutoCloneEnabled;

    /**
     * The strategy is dropped here; Glide stores it, and does so on a copy when autoClone is set.
     */
    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        return self();
    }

    public T transform(CenterCrop transformation) {
        if (isAutoCloneEnabled) {
            return clone().transform(transformation);
        }
        centerCrop = true;
        return self();
    }

    public T centerCrop() {
        return transform(new CenterCrop());
    }

    public T autoClone() {
        isAutoCloneEnabled = true;
        return self();
    }

    public T placeholder(Drawable drawable) {
        if (isAutoCloneEnabled) {
            return clone().placeholder(drawable);
        }
        placeholder = drawable;
        return self();
    }

    public T error(Drawable drawable) {
        if (isAutoCloneEnabled) {
            return clone().error(drawable);
        }
        error = drawable;
        return self();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T clone() {
        try {
            T copy = (T) super.clone();
            ((BaseRequestOptions<?>) copy).isAutoCloneEnabled = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
