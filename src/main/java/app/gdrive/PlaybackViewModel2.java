/*
 * Holds playback-view state as LiveData, each field with its starting value.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import solmenia.vizio.smartcast.remote.R;

public final class PlaybackViewModel2 extends ViewModel {
    public final MutableLiveData nowPlaying = new MutableLiveData();
    public final MutableLiveData textColor = new MutableLiveData(Integer.valueOf(R.color.colorWhite));
    /**
     * Passing null sets a null value that observers receive, unlike the no-argument constructor
     * used for nowPlaying, which leaves it unset.
     */
    public final MutableLiveData currentTitle = new MutableLiveData(null);
    public final MutableLiveData currentThumbnail = new MutableLiveData(null);
    public final MutableLiveData isPlaying = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData starIcon = new MutableLiveData(Integer.valueOf(R.mipmap.ic_star_empty));
}
