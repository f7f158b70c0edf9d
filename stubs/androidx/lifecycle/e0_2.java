// Stand-in for androidx.lifecycle.LiveData under its obfuscated name.
package androidx.lifecycle;

public abstract class e0_2<T> extends LiveData<T> {
    public e0_2(T value) {
        super(value);
    }

    public e0_2() {
    }
}
