// Stand-in for kotlinx.coroutines.DisposableHandle (obfuscated name).
package vc;

public interface m0_2 extends kotlinx.coroutines.DisposableHandle {
}
