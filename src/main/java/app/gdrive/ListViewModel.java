/*
 * Use setLoading and setEmpty rather than the LiveData fields: setting isLoading or isEmpty
 * directly leaves progressHidden or hasItems out of step.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of a list screen. The bindings read it under several names: loadCompleted is isLoaded, items
 * (a Boolean "is empty") is isEmpty, and progressHidden / hasItems are kept the inverse of isLoading /
 * isEmpty by the setters.
 */
public final class ListViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isLoaded = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> loadCompleted = isLoaded;
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> progressHidden = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> items = isEmpty;
    public final MutableLiveData<Boolean> hasItems = new MutableLiveData<>(Boolean.TRUE);

    /** A load that ends marks the list as loaded. */
    public void setLoading(boolean loading) {
        isLoading.setValue(loading);
        progressHidden.setValue(!loading);
        // Nothing here resets isLoaded to false, so once one load ends the list stays loaded. For
        // example, a later setLoading(true) shows the progress while loadCompleted stays true.
        if (!loading) {
            isLoaded.setValue(Boolean.TRUE);
        }
    }

    public void setEmpty(boolean empty) {
        isEmpty.setValue(empty);
        hasItems.setValue(!empty);
    }
}
