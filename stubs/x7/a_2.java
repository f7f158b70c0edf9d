// Stand-in for kotlin Intrinsics, CollectionsKt and ResultKt members merged under one obfuscated name.
package x7;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    private a_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void t(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void s(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void q(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException: always throws. */
    public static void Q0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.areEqual. */
    public static boolean i(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** listOf(vararg). */
    public static List i0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** Result.throwOnFailure: rethrows the exception of a failed result. */
    public static void O0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** createFailure: the value of Result.failure(exception). */
    public static Object A(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
