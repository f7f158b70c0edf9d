/*
 * invoke may be called on any thread. Posting through runOnUiThread keeps the pick on the main
 * thread, and invoke returns Unit at once without waiting for it.
 */
package inputs;

import java.util.List;

import app.callbacks.MainActivityCallback;
import solmenia.app.tvremote.ui.activity.MainActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Receives the TV's input list from ExternalInputListCallback and lets the user pick one through
 * MainActivityCallback mode 0, on the UI thread. A failed read arrives as Unit instead of a list
 * and shows nothing.
 */
public final class InputListConsumer implements Function1 {
    public final MainActivity activity;

    public InputListConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result) {
        // A finishing activity gets nothing. The check runs only when invoke is called, not again
        // when the posted task runs.
        if (result instanceof List && !activity.isFinishing()) {
            activity.runOnUiThread(() -> new MainActivityCallback(activity, 0).invoke(result));
        }
        return Unit.INSTANCE;
    }
}
