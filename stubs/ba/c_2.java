// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (obfuscated name), itself a z9.d_2.
package ba;

public abstract class c_2 extends suspendframe.ContinuationFrame implements z9.d_2 {
    protected c_2(z9.d_2 completion) {
        super(completion);
    }
}
