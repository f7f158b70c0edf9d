// Stand-in for Glide's RequestOptions (com.bumptech.glide.request.RequestOptions): centerCropTransform() gives the
// shared center-crop options, built on the first call and kept in a static field for every later one.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    private static RequestOptions centerCropOptions;

    public static RequestOptions centerCropTransform() {
        if (centerCropOptions == null) {
            centerCropOptions = new RequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }
}
