// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: lays its RecyclerView out vertically.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * The constructor is empty, and RecyclerView itself stacks the items vertically.
     */
    public LinearLayoutManager(Context context) {
    }
}
