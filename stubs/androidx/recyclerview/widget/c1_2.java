// Stand-in for the app's obfuscated name of RecyclerView.Adapter, over h2_2 view holders.
package androidx.recyclerview.widget;

public abstract class c1_2 extends RecyclerView.Adapter<h2_2> {
}
