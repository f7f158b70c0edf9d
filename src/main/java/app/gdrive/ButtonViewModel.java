/*
 * Both LiveData values start null, so the tile's bindings see no image and no unlock state until a
 * caller sets them.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** A thumbnail tile: its image and whether it is unlocked (the lock badge shows otherwise). */
public final class ButtonViewModel extends ViewModel {
    public final MutableLiveData<Boolean> enabledState = new MutableLiveData<>();
    public final MutableLiveData<String> imageUrl = new MutableLiveData<>();
}
