/*
 * Three constants; their order fixes their ordinal and compareTo results.
 */
package media;

/** The kind of a cast item: shown as a photo, or played as a video or a song. */
public enum MediaType {
    IMAGE, VIDEO, AUDIO
}
