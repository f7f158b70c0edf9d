// Stand-in for androidx.lifecycle.ViewModelProvider.NewInstanceFactory under its obfuscated name.
package androidx.lifecycle;

public class f1_2 extends ViewModelProvider.NewInstanceFactory {
}
