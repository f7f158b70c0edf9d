// Stand-in for kotlin.Unit under a renamed name (the gdrive jobs' own result type).
package values;

public final class VoidValue {
    public static final VoidValue INSTANCE = new VoidValue();

    private VoidValue() {
    }
}
