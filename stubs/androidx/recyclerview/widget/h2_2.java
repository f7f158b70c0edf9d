// Stand-in for the app's obfuscated name of RecyclerView.ViewHolder.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class h2_2 extends RecyclerView.ViewHolder {
    public h2_2(View itemView) {
        super(itemView);
    }
}
