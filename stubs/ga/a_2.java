// Stand-in for kotlin.jvm.functions.Function0 (obfuscated name).
package ga;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
