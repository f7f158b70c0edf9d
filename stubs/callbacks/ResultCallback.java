// Stand-in for kotlin.jvm.functions.Function2 under a renamed name (functions.ResultCallback is the
// same class). Kotlin passes a (Boolean, Throwable?) -> Unit to it through a SAM lambda.
package callbacks;

public interface ResultCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
