// Stand-in for the app's obfuscated name of androidx.lifecycle.ViewModelProvider.NewInstanceFactory.
package androidx.lifecycle;

public class f1_2 extends ViewModelProvider.NewInstanceFactory {
}
