/*
 * Observable selected tab index, starting at 0 so observers get the first tab at once.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The selected tab of a tabbed screen. */
public final class TabsViewModel extends ViewModel {
    public final MutableLiveData<Integer> selectedTab = new MutableLiveData<>(0);
}
