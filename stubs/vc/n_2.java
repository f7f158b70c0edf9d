// Stand-in for kotlinx.coroutines.ChildHandle (obfuscated name).
package vc;

public interface n_2 extends m0_2 {
}
