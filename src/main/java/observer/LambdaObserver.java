/*
 * Adapts a Function1 to a LiveData Observer. Every emitted value, null included, goes to the
 * function unchanged and its result is dropped; the mode is ignored.
 */
package observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** An Observer that hands each value to a function (mode 1). */
public final class LambdaObserver implements Observer<Object> {
    public final Function1<Object, Object> function;

    @SuppressWarnings("unchecked")
    public LambdaObserver(int mode, Function1<?, ?> function) {
        this.function = (Function1<Object, Object>) function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
