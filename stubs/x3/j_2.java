// Stand-in for Glide's CenterCrop transformation (obfuscated): the image fills its view, cropped.
package x3;

public final class j_2 {
}
