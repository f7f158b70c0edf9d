/*
 * Hands selectables from any thread to the selector loop: add appends one and takes the parked
 * continuation, and poll removes the head or, finding none, parks the continuation it was given.
 * Both run under the object's lock, so a wake-up is never lost between an empty poll and a later
 * add.
 */
package app.nio;

import java.util.ArrayDeque;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Selectables waiting to be registered with the selector; the selector's frame may park until one comes. */
public class SelectionQueue {
    private final ArrayDeque<ChannelSelectable> items = new ArrayDeque<>();
    private Continuation waiter;

    public void add(ChannelSelectable selectable) {
        Continuation parked;
        synchronized (this) {
            items.addLast(selectable);
            // Taking the waiter also clears it, so one add resumes it once and later adds only
            // queue.
            parked = waiter;
            waiter = null;
        }
        // Resumed through the frame's dispatcher, so the selector runs on its own thread and add returns.
        if (parked != null) IntrinsicsKt.intercepted(parked).resumeWith(Unit.INSTANCE);
    }

    /** The next selectable; when there is none, parks parkIfEmpty (if any) until add. */
    synchronized ChannelSelectable poll(Continuation parkIfEmpty) {
        ChannelSelectable next = items.pollFirst();
        if (next == null && parkIfEmpty != null) waiter = parkIfEmpty;
        return next;
    }
}
