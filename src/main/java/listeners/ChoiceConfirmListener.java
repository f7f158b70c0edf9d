/*
 * OK handler for a single-choice dialog. It reads the index that ActionClickListener mode 1 stored
 * in the shared Ref.IntRef. The mode is accepted but not stored.
 */
package listeners;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** mode 0: OK of a single-choice dialog hands the checked index on, when an item is checked. */
public final class ChoiceConfirmListener implements DialogInterface.OnClickListener {
    public final Function1<Object, Object> onSelect;
    public final Ref.IntRef checked;

    @SuppressWarnings("unchecked")
    public ChoiceConfirmListener(int mode, Function1<?, ?> onSelect, Ref.IntRef checked) {
        this.onSelect = (Function1<Object, Object>) onSelect;
        this.checked = checked;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A negative element means no item is checked, so onSelect is skipped. Example: with item
        // 2 checked, OK calls onSelect(2).
        if (checked.element >= 0) {
            onSelect.invoke(checked.element);
        }
    }
}
