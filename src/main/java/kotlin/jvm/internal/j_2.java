package kotlin.jvm.internal;

import android.app.Activity;
import android.os.Bundle;

/** The app's own helper (the build moved it into this package). */
public final class j_2 {
    private j_2() {
    }

    /** The creation extras of an activity's view models: the extras it was started with. */
    public static Object r(Object activity) {
        Bundle extras = ((Activity) activity).getIntent().getExtras();
        return extras != null ? extras : Bundle.EMPTY;
    }
}
