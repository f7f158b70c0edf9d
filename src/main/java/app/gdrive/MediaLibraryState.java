/*
 * isVideo defaults to false until a caller sets it.
 */
package app.gdrive;

import androidx.lifecycle.ViewModel;

/** Which local media a gallery lists: videos, or photos. */
public abstract class MediaLibraryState extends ViewModel {
    public boolean isVideo;
}
