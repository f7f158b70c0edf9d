/*
 * vibrate starts null, so bindings see no value until the stored flag is loaded.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Settings screen state. vibrate holds the stored "disable_vibrate" flag: true means no vibration. */
public final class SettingsViewModel extends ViewModel {
    public final MutableLiveData<Boolean> vibrate = new MutableLiveData<>();
}
