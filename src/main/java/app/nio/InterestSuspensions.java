package app.nio;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** One waiter slot per ChannelInterest, indexed by its ordinal. */
public class InterestSuspensions {
    private volatile vc.j_2 read;
    private volatile vc.j_2 write;
    private volatile vc.j_2 accept;
    private volatile vc.j_2 connect;

    public static final AtomicReferenceFieldUpdater[] updaters = {
            AtomicReferenceFieldUpdater.newUpdater(InterestSuspensions.class, vc.j_2.class, "read"),
            AtomicReferenceFieldUpdater.newUpdater(InterestSuspensions.class, vc.j_2.class, "write"),
            AtomicReferenceFieldUpdater.newUpdater(InterestSuspensions.class, vc.j_2.class, "accept"),
            AtomicReferenceFieldUpdater.newUpdater(InterestSuspensions.class, vc.j_2.class, "connect")};
}
