// Stand-in for RxJava's Observable (obfuscated name) as Retrofit calls give it: one value (or error) made on the
// subscribeOn executor and delivered on the observeOn executor.
package d8;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class k_2<T> {
    private final Callable<T> source;
    private final Executor subscribeOn;
    private final Executor observeOn;

    public k_2(Callable<T> source) {
        this(source, Runnable::run, Runnable::run);
    }

    private k_2(Callable<T> source, Executor subscribeOn, Executor observeOn) {
        this.source = source;
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    public k_2<T> observeOn(Executor scheduler) {
        return new k_2<>(source, subscribeOn, scheduler);
    }

    public k_2<T> subscribeOn(Executor scheduler) {
        return new k_2<>(source, scheduler, observeOn);
    }

    public void subscribe(h8.f_2 onNext, h8.f_2 onError) {
        subscribeOn.execute(() -> {
            try {
                T value = source.call();
                observeOn.execute(() -> onNext.accept(value));
            } catch (Throwable e) {
                observeOn.execute(() -> onError.accept(e));
            }
        });
    }
}
