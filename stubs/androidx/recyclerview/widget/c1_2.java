// Stand-in for RecyclerView.Adapter under its obfuscated name.
package androidx.recyclerview.widget;

public abstract class c1_2 extends RecyclerView.Adapter<h2_2> {
}
