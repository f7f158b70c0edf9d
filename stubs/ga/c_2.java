// Stand-in for kotlin.jvm.functions.Function2 (obfuscated name).
package ga;

public interface c_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
