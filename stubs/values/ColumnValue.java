// Stand-in for kotlin.InitializedLazyImpl (lazyOf(value)) under a renamed name.
package values;

public final class ColumnValue implements kotlin.Lazy<Object> {
    private final Object value;

    public ColumnValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }
}
