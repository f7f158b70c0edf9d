// Stand-in for an R8-merged exception class placed under androidx.fragment.app: here Kotlin's
// NoWhenBranchMatchedException, thrown when a "when" over an enum meets an unknown value.
package androidx.fragment.app;

public final class z_2 extends kotlin.NoWhenBranchMatchedException {
    public final int mode;

    public z_2(int mode) {
        this.mode = mode;
    }
}
