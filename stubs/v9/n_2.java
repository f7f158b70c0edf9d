// Stand-in for kotlin.Unit (obfuscated name): a = Unit.INSTANCE.
package v9;

public final class n_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private n_2() {
    }
}
