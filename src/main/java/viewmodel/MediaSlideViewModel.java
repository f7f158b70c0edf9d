/*
 * Publishes one media item to observers; setItem uses setValue, so it must be called on the main
 * thread.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import solmenia.app.tvremote.model.MediaItem;

/** The photo shown on one slide. */
public final class MediaSlideViewModel extends ViewModel {
    public final MutableLiveData<MediaItem> item = new MutableLiveData<>();

    public void setItem(MediaItem mediaItem) {
        item.setValue(mediaItem);
    }
}
