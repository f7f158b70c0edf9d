// Stand-in for an exception R8 put under androidx.fragment.app: Kotlin's NoWhenBranchMatchedException.
package androidx.fragment.app;

public final class z_2 extends kotlin.NoWhenBranchMatchedException {
    public z_2(int mode) {
    }
}
