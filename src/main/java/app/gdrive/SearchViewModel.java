/*
 * Holds search-view state as LiveData: results and error message start unset, loading starts
 * false, and the colour and star icon start as resource ids.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import solmenia.vizio.smartcast.remote.R;

public final class SearchViewModel extends ViewModel {
    public final MutableLiveData results = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData textColor = new MutableLiveData(Integer.valueOf(R.color.colorWhite));
    public final MutableLiveData isLoading = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData starIcon = new MutableLiveData(Integer.valueOf(R.mipmap.ic_star_empty));
}
