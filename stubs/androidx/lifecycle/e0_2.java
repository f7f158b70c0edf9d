// Stand-in for the app's obfuscated name of androidx.lifecycle.LiveData (lifecycle-livedata-core).
package androidx.lifecycle;

public abstract class e0_2<T> extends LiveData<T> {
    public e0_2(T value) {
        super(value);
    }

    public e0_2() {
    }
}
