/*
 * Each volatile field holds at most one suspended waiter for its interest, and updaters[ordinal]
 * gives atomic access to it, so slots can be swapped by compare-and-set without locks.
 */
package app.nio;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

/** One waiter slot per ChannelInterest, indexed by its ordinal. */
public class InterestSuspensions {
    private volatile Continuation read;
    private volatile Continuation write;
    private volatile Continuation accept;
    private volatile Continuation connect;

    /**
     * The order must follow ChannelInterest's declaration so that updaters[interest.ordinal()]
     * reaches the matching field. The field names are checked by reflection when the class
     * initialises.
     */
    public static final AtomicReferenceFieldUpdater[] updaters = {
            AtomicReferenceFieldUpdater.newUpdater(InterestSuspensions.class, Continuation.class, "read"),
            AtomicReferenceFieldUpdater.newUpdater(InterestSuspensions.class, Continuation.class, "write"),
            AtomicReferenceFieldUpdater.newUpdater(InterestSuspensions.class, Continuation.class, "accept"),
            AtomicReferenceFieldUpdater.newUpdater(InterestSuspensions.class, Continuation.class, "connect")};
}
