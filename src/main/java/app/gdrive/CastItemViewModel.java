/*
 * Holds per-item cast UI state: an enabled flag that starts true and a tint color resource id that
 * starts at R.color.tint_cast_item.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import solmenia.vizio.smartcast.remote.R;

public final class CastItemViewModel extends ViewModel {

    public boolean enabled = true;

    public final MutableLiveData tintColor = new MutableLiveData<>(R.color.tint_cast_item);

}
