// Stand-in for androidx.lifecycle.ViewModelKt: getViewModelScope = viewModelScope.
package androidx.lifecycle;

import java.util.Map;
import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ViewModelKt {
    private static final Map<ViewModel, CoroutineScope> scopes = new WeakHashMap<>();

    private ViewModelKt() {
    }

    public static synchronized CoroutineScope getViewModelScope(ViewModel viewModel) {
        CoroutineScope scope = scopes.get(viewModel);
        if (scope == null) {
            // Unlike AndroidX, this scope is never cancelled when the ViewModel is cleared.
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
            scopes.put(viewModel, scope);
        }
        return scope;
    }
}
