/*
 * For one NIO SelectableChannel, tracks which selection operations are wanted and which coroutines
 * are suspended waiting for them. The interest flags live in a single int updated by
 * compare-and-set, so concurrent setInterest calls never lose each other's bits. close, also
 * reached through dispose, clears all interest and resumes each waiting continuation with
 * ClosedChannelCancellationException, so none stays suspended on the closed channel.
 */
package app.nio;

import java.nio.channels.SelectableChannel;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public class ChannelInterestHolder implements
        ChannelSelectable {
    public final SelectableChannel channel;

    public final InterestSuspensions waiters;

    /**
     * Bit set of ChannelInterest flags. It is volatile so other threads read the latest value
     * without locking.
     */
    private volatile int interestedOps;

    public static final AtomicIntegerFieldUpdater interestedOpsUpdater = AtomicIntegerFieldUpdater.newUpdater(ChannelInterestHolder.class, "interestedOps");

    public ChannelInterestHolder(SelectableChannel channel) {
        this.channel = channel;
        waiters = new InterestSuspensions();
    }

    @Override
    public SelectableChannel getChannel() {
        return channel;
    }

    @Override
    public final InterestSuspensions getSuspensions() {
        return waiters;
    }

    @Override
    public final int getInterestedOps() {
        return interestedOps;
    }

    @Override
    public final void setInterest(ChannelInterest interest, boolean isInterested) {
        int ops;
        int newOps;
        // This is a retry loop of read, compute, then compare-and-set. If another thread changed
        // the bits in between, the compare-and-set fails and the new value is computed again from
        // fresh state.
        int flg = interest.flag;
        do {
            ops = interestedOps;
            if (isInterested) {
                newOps = ops | flg;
            } else {
                // flg ^ -1 is the bitwise complement, so only this flag is cleared. For example,
                // ops 0b0101 and flg 0b0100 give 0b0001.
                newOps = ops & (flg ^ (-1));
            }
        } while (!interestedOpsUpdater.compareAndSet(this, ops, newOps));
    }

    @Override
    public void dispose() {
        close();
    }

    @Override
    public void close() {
        // Interest is cleared before the waiters are resumed, so anything reading the ops
        // afterwards sees no operations wanted.
        this.interestedOps = 0;
        InterestSuspensions waiters = this.waiters;
        // Fail every continuation still waiting on this channel.
        for (ChannelInterest interest : ChannelInterest.ALL) {
            while (true) {
                waiters.getClass();
                Intrinsics.checkNotNullParameter(interest, "interest");
                // getAndSet to null takes each waiter out of its slot exactly once, so no other
                // thread clearing the same slot can resume it a second time.
                Continuation waiter =
                        (Continuation) InterestSuspensions.updaters[interest.ordinal()].getAndSet(waiters, null);
                if (waiter != null) {
                    waiter.resumeWith(ResultKt.createFailure(new ClosedChannelCancellationException()));
                }
                break;
            }
        }
    }
}
