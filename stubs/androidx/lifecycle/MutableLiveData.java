// Stand-in for androidx.lifecycle.MutableLiveData (lifecycle-livedata-core); its members live in g0_2.
package androidx.lifecycle;

public class MutableLiveData<T> extends g0_2<T> {
    public MutableLiveData(T value) {
        super(value);
    }

    public MutableLiveData() {
    }
}
