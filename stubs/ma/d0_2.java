// Stand-in for androidx.lifecycle ViewModelKt (obfuscated name): N = viewModelScope.
package ma;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class d0_2 {
    private static final Map<ViewModel, vc.b0_2> scopes = new WeakHashMap<>();

    private d0_2() {
    }

    public static synchronized vc.b0_2 N(ViewModel viewModel) {
        vc.b0_2 scope = scopes.get(viewModel);
        if (scope == null) {
            scope = new vc.b0_2.Of(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
            scopes.put(viewModel, scope);
        }
        return scope;
    }
}
