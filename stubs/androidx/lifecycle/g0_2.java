// Stand-in for androidx.lifecycle.MutableLiveData under its obfuscated name (k = set: setValue on the main thread, else postValue).
package androidx.lifecycle;

import android.os.Looper;

public class g0_2<T> extends e0_2<T> {
    public g0_2(T value) {
        super(value);
    }

    public g0_2() {
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    public void k(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
