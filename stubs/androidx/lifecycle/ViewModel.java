// Stand-in for androidx.lifecycle.ViewModel: onCleared runs when its store clears.
package androidx.lifecycle;

public abstract class ViewModel {
    private boolean cleared;

    protected void onCleared() {
    }

    final void clear() {
        if (!cleared) {
            cleared = true;
            onCleared();
        }
    }
}
