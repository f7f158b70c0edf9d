/*
 * Holds two independent LiveData strings for a row's binding; both start null until a caller sets
 * them.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** A row with a title and a subtitle. */
public final class ActionViewModel extends ViewModel {
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> subtitle = new MutableLiveData<>();
}
