/*
 * Turns a key view's touches into key events by racing the finger's release against a long-press
 * timer on the main looper. ACTION_DOWN arms holdTask. If the timer fires first, holdTask sets
 * held and emits KEY_DOWN, so the later release sends KEY_UP instead of KEY_DOWN_UP. Every handled
 * event returns true, which keeps View.onTouchEvent from running, so the pressed state is set here
 * by hand.
 */
package solmenia.app.tvremote.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.KeyEventType;

/** Turns touches on a key into key events: a tap gives KEY_DOWN_UP; a hold gives KEY_DOWN, then KEY_UP on release. */
final class KeyTouchListener implements View.OnTouchListener {
    private final View view;
    private final Function1<? super KeyEventType, Unit> listener;
    private final Runnable holdTask;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True only from the moment holdTask fires until the next ACTION_DOWN resets it; it alone
     * decides which event a release or cancel sends.
     */
    private boolean held;

    KeyTouchListener(View view, Function1<? super KeyEventType, Unit> listener) {
        this.view = view;
        this.listener = listener;
        this.holdTask = () -> {
            held = true;
            listener.invoke(KeyEventType.KEY_DOWN);
        };
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                held = false;
                view.setPressed(true);
                handler.postDelayed(holdTask, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
                view.setPressed(false);
                handler.removeCallbacks(holdTask);
                listener.invoke(held ? KeyEventType.KEY_UP : KeyEventType.KEY_DOWN_UP);
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                handler.removeCallbacks(holdTask);
                // A cancelled tap sends nothing at all; only a cancelled hold closes its earlier
                // KEY_DOWN with KEY_UP.
                if (held) {
                    listener.invoke(KeyEventType.KEY_UP);
                }
                return true;
            default:
                return false;
        }
    }
}
