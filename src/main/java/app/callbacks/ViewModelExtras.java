/*
 * Returns an activity's start extras, or Bundle.EMPTY when there are none, so callers never get
 * null; the argument must be an Activity.
 */
package app.callbacks;

import android.app.Activity;
import android.os.Bundle;

public final class ViewModelExtras {
    private ViewModelExtras() {
    }

    /** The creation extras of an activity's view models: the extras it was started with. */
    public static Object of(Object activity) {
        Bundle extras = ((Activity) activity).getIntent().getExtras();
        return extras != null ? extras : Bundle.EMPTY;
    }
}
