// Stand-in for androidx.lifecycle.ViewModelProvider under the app's renamed name (resolve = get).
package viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelResolver extends ViewModelProvider {
    public ViewModelResolver(ViewModelStoreOwner owner, Factory factory) {
        super(owner, factory);
    }

    public <T extends ViewModel> T resolve(Class<T> modelClass) {
        return get(modelClass);
    }
}
