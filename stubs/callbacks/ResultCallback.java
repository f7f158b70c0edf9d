// Stand-in for kotlin.jvm.functions.Function2 under a renamed name.
package callbacks;

public interface ResultCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
