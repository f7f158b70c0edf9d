/*
 * Wraps a method name in a MethodId without checking or normalising it.
 */
package parsing;

import methods.MethodId;

public final class MethodIdParser {
    private MethodIdParser() {
    }

    public static MethodId parse(String methodName) {
        return new MethodId(methodName);
    }
}
