/*
 * Runs one of two UI actions, chosen by mode, on the two objects it carries.
 */
package app.callbacks;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import solmenia.app.tvremote.ui.activity.MainActivity;

/**
 * A Runnable posted to the UI thread.
 * mode 15 (MainActivity, Boolean result): the main screen shows the connection result;
 * mode 16 (EditText, InputMethodManager): opens the soft keyboard on the field.
 */
public final class UiRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public UiRunnable(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Every mode other than 15 takes the keyboard path, so first must be an EditText and
        // second an InputMethodManager; in mode 15 a null or non-Boolean result shows as not
        // connected.
        if (mode == 15) {
            ((MainActivity) first).showConnectionResult(Boolean.TRUE.equals(second));
        } else {
            ((InputMethodManager) second).showSoftInput((EditText) first, 0);
        }
    }
}
