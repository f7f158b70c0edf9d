// Stand-in for kotlinx.coroutines.ChildJob (obfuscated name).
package vc;

public interface l1_2 extends c1_2 {
}
