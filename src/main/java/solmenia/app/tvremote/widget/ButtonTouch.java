/*
 * A Button whose touches go to a KeyTouchListener, which forwards key events to the given
 * callback; passing null removes the touch listener.
 */
package solmenia.app.tvremote.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.KeyEventType;

/** A remote key that reports press, release and tap as key events. */
public class ButtonTouch extends Button {
    public ButtonTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyActionListener(Function1<? super KeyEventType, Unit> listener) {
        setOnTouchListener(listener == null ? null : new KeyTouchListener(this, listener));
    }
}
