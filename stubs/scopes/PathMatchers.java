// Stand-in for androidx.lifecycle viewModelScope under a renamed name (same as ma.d0_2.N).
package scopes;

import androidx.lifecycle.ViewModel;

public final class PathMatchers {
    private PathMatchers() {
    }

    public static jobs.JobScope scopeOf(ViewModel viewModel) {
        return ma.d0_2.N(viewModel);
    }
}
