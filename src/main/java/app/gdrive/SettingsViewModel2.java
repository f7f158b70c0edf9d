/*
 * Holds settings-view state as LiveData: results start unset and the star icon starts as an
 * empty-star resource id.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import solmenia.vizio.smartcast.remote.R;

public final class SettingsViewModel2 extends ViewModel {
    public final MutableLiveData results = new MutableLiveData();
    public final MutableLiveData starIcon = new MutableLiveData(Integer.valueOf(R.mipmap.ic_star_empty));
}
