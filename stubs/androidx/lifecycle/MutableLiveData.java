// Stand-in for androidx.lifecycle.MutableLiveData (members in g0_2).
package androidx.lifecycle;

public class MutableLiveData<T> extends g0_2<T> {
    public MutableLiveData(T value) {
        super(value);
    }

    public MutableLiveData() {
    }
}
