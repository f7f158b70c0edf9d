// Stand-in for RxJava's Consumer (io.reactivex.rxjava3.functions.Consumer, obfuscated name).
package h8;

public interface f_2 {
    void accept(Object value);
}
