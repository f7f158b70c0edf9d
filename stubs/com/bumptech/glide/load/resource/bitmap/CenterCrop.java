// Stand-in for Glide's CenterCrop transformation (com.bumptech.glide.load.resource.bitmap.CenterCrop): the image fills
// its view, cropped.
package com.bumptech.glide.load.resource.bitmap;

public final class CenterCrop {
}
