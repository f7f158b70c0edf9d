// Stand-in for kotlinx.coroutines.CancellableContinuation (obfuscated name); z9.d_2.of(c) wraps a
// real one as a j_2.
package vc;

public interface j_2 extends z9.d_2 {
}
