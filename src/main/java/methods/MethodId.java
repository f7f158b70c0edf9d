/*
 * Value type for an HTTP method name. equals and hashCode both use the name exactly, so "get" and
 * "GET" differ.
 */
package methods;

/** An HTTP method, equal by name. */
public final class MethodId {
    public final String name;

    public MethodId(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MethodId && ((MethodId) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
