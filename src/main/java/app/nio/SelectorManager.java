/*
 * Drives one selector on a coroutine. While no channel is registered, runSelector suspends in
 * processQueue until a selectable is queued; otherwise it drains the queue without waiting. It
 * then registers the queued selectables, selects, and resumes the continuations stored for each
 * ready interest. A set sign bit on a frame's label marks a resumed call, and clearing it restores
 * the state number.
 */
package app.nio;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Runs a selector over the queued selectables and resumes each waiter whose interest is ready. */
public class SelectorManager {
    public final SelectionQueue queue = new SelectionQueue();

    /** Suspends until a selectable is queued, then returns it. */
    public Object processQueue(SelectionQueue queue, Continuation continuation) {
        InterestSuspendContinuation frame;
        if (continuation instanceof InterestSuspendContinuation
                && (((InterestSuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (InterestSuspendContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(frame.result);
        } else {
            frame = new InterestSuspendContinuation(this, continuation);
            frame.subscriber = this;
            frame.key = queue;
        }
        frame.label = 1;
        // The frame itself is the waiter, so on an empty queue it is parked and the next add
        // resumes it.
        ChannelSelectable next = frame.key.poll(frame);
        return next != null ? next : IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** Registers queued selectables, selects, and resumes the waiters of ready interests until the selector closes. */
    public Object runSelector(Selector selector, Continuation continuation) {
        SelectorSuspendContinuation frame;
        if (continuation instanceof SelectorSuspendContinuation
                && (((SelectorSuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SelectorSuspendContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SelectorSuspendContinuation(this, continuation);
            frame.selector = selector;
            frame.subscriber = this;
        }
        Selector sel = frame.selector;
        try {
            while (true) {
                Object next;
                // Label 1 means the loop is resuming after processQueue suspended, and the resumed
                // result is the next selectable.
                if (frame.label == 1) {
                    ResultKt.throwOnFailure(frame.result);
                    next = frame.result;
                } else if (sel.keys().isEmpty()) {
                    // With no keys registered there is nothing to select on, so the loop suspends
                    // until a selectable is queued.
                    frame.label = 1;
                    next = processQueue(queue, frame);
                    if (next == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return next;
                } else {
                    next = queue.poll(null);
                }
                frame.label = 0;
                for (; next != null; next = queue.poll(null)) {
                    ChannelSelectable selectable = (ChannelSelectable) next;
                    // The selectable is attached so that its ready key leads back to it; a channel
                    // already registered with this selector instead gets its interest set and
                    // attachment replaced.
                    selectable.getChannel().register(sel, selectable.getInterestedOps(), selectable);
                }
                // A timeout, so that selectables queued meanwhile get registered.
                sel.select(100);
                for (SelectionKey key : sel.selectedKeys()) {
                    ChannelSelectable selectable = (ChannelSelectable) key.attachment();
                    int ready = key.readyOps();
                    for (ChannelInterest interest : ChannelInterest.ALL) {
                        // Ready interests are cleared first, so the key's new interest set holds
                        // only those still awaited and a ready channel is not reported again.
                        if ((ready & interest.flag) != 0) selectable.setInterest(interest, false);
                    }
                    key.interestOps(selectable.getInterestedOps());
                    for (ChannelInterest interest : ChannelInterest.ALL) {
                        if ((ready & interest.flag) == 0) continue;
                        // getAndSet to null takes each stored waiter exactly once, so it is
                        // resumed once even if the same slot is read again.
                        Continuation waiter = (Continuation) InterestSuspensions.updaters[interest.ordinal()].getAndSet(selectable.getSuspensions(), null);
                        if (waiter != null) waiter.resumeWith(Unit.INSTANCE);
                    }
                }
                // Cleared so that the next select reports only keys that became ready again.
                sel.selectedKeys().clear();
            }
        } catch (ClosedSelectorException e) {
            // Closing the selector is the loop's only normal way out.
            return Unit.INSTANCE;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
