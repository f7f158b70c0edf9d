/*
 * Checks how ButtonTouch turns raw touch events into key actions: a quick down then up is reported
 * as one KEY_DOWN_UP, while a press held past the long-press timeout is reported as KEY_DOWN and
 * then KEY_UP on release. Robolectric's main looper is advanced by hand, so the hold counts
 * without real waiting.
 */
package bindings;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;
import model.KeyEventType;
import solmenia.app.tvremote.widget.ButtonTouch;

@RunWith(RobolectricTestRunner.class)
public class TouchKeysTest {
    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        // Both event times are the current uptime, and the 0 meta state means no modifier keys are
        // pressed.
        return MotionEvent.obtain(now, now, action, 5, 5, 0);
    }

    @Test
    public void aTapSendsDownUpAndAHoldSendsDownThenUp() {
        List<KeyEventType> events = new ArrayList<>();
        ButtonTouch key = new ButtonTouch(RuntimeEnvironment.getApplication(), null);
        key.setOnKeyActionListener(type -> {
            events.add(type);
            // The listener is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });

        key.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        key.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertEquals(List.of(KeyEventType.KEY_DOWN_UP), events);

        // Clearing keeps the second assertion about the held press alone.
        events.clear();
        key.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // Advancing 10 ms past the system long-press timeout makes the press count as held before
        // the up event arrives.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 10, TimeUnit.MILLISECONDS);
        key.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertEquals(List.of(KeyEventType.KEY_DOWN, KeyEventType.KEY_UP), events);
    }
}
