/*
 * Holds device-view state as LiveData; results and loading start unset, so observers receive
 * nothing until a value is set, while the star icon starts as an empty-star resource id.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import solmenia.vizio.smartcast.remote.R;

public final class DeviceViewModel extends ViewModel {
    public final MutableLiveData results = new MutableLiveData();
    public final MutableLiveData isLoading = new MutableLiveData();
    public final MutableLiveData starIcon = new MutableLiveData(Integer.valueOf(R.mipmap.ic_star_empty));
}
