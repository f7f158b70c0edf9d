// Stand-in for RecyclerView.ViewHolder under its obfuscated name.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class h2_2 extends RecyclerView.ViewHolder {
    public h2_2(View itemView) {
        super(itemView);
    }
}
