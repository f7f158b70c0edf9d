/*
 * Starts in the searching state with the message hidden. showEmpty and isEmpty are the same object
 * as showMessage, so setting any one changes all three.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The device list's state: searching, and the "no TV found" message (one flag, three names). */
public final class ListDeviceViewModel extends ViewModel {
    public final MutableLiveData<Boolean> showStatus = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> showMessage = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> showEmpty = showMessage;
    public final MutableLiveData<Boolean> isEmpty = showMessage;
}
