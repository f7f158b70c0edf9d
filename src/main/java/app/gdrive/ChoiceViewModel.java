/*
 * Its single LiveData starts null until the owner sets the row's text.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** A card row with one text. */
public final class ChoiceViewModel extends ViewModel {
    public final MutableLiveData<String> text = new MutableLiveData<>();
}
