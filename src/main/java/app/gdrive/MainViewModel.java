/*
 * connected starts false, so bindings show the disconnected state until a caller sets it true.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The main screen's state: whether the chosen TV is connected. */
public final class MainViewModel extends ViewModel {
    public final MutableLiveData<Boolean> connected = new MutableLiveData<>(false);
}
