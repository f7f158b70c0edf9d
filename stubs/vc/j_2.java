// Stand-in for kotlinx.coroutines.CancellableContinuation (obfuscated name).
package vc;

public interface j_2 extends z9.d_2 {
}
