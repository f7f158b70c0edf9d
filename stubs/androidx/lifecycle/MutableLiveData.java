// Stand-in for androidx.lifecycle.MutableLiveData (setOrPostValue: setValue on the main thread, else postValue).
package androidx.lifecycle;

import android.os.Looper;

public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData(T value) {
        super(value);
    }

    public MutableLiveData() {
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    /**
     * The library's MutableLiveData has no such method.
     */
    public void setOrPostValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
