/*
 * Two observable values for a channel row, both unset at first; starIcon holds a resource id, not
 * an image.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** One Roku channel row: its channel id and the star icon resource. */
public final class RokuChannelItemViewModel extends ViewModel {
    public final MutableLiveData<String> channelId = new MutableLiveData<>();
    public final MutableLiveData<Integer> starIcon = new MutableLiveData<>();
}
