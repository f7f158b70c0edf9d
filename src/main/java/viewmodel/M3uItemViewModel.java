/*
 * Three independent observable strings for one playlist row; each starts unset, and nothing here
 * validates them.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** One IPTV channel row: its title, stream URL and logo URL. */
public final class M3uItemViewModel extends ViewModel {
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> url = new MutableLiveData<>();
    public final MutableLiveData<String> logoUrl = new MutableLiveData<>();
}
