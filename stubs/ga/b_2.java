// Stand-in for kotlin.jvm.functions.Function1 (obfuscated name).
package ga;

public interface b_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
