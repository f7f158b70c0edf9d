/*
 * Holds browsing-view state as LiveData fields that each start with a default, with colour and
 * icon values kept as resource ids for the view to resolve.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import solmenia.vizio.smartcast.remote.R;

public final class BrowseViewModel extends ViewModel {
    public final MutableLiveData name = new MutableLiveData();
    public final MutableLiveData textColor = new MutableLiveData(Integer.valueOf(R.color.colorWhite));
    public final MutableLiveData selectedIndex = new MutableLiveData(0);
    public final MutableLiveData isSelecting = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData starIcon = new MutableLiveData(Integer.valueOf(R.mipmap.ic_star_empty));
}
