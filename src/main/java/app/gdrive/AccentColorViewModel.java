/*
 * Holds the accent color as a LiveData color resource id, starting at R.color.colorPrimary for its
 * observers.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import solmenia.vizio.smartcast.remote.R;

public final class AccentColorViewModel extends ViewModel {

    public final MutableLiveData accentColor = new MutableLiveData<>(R.color.colorPrimary);

}
