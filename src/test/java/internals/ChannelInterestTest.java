/*
 * Exercises ChannelInterestHolder and SelectorManager from Java using hand-made Continuation
 * objects whose resumeWith passes the result to a callback. waitOn places such a continuation in a
 * holder's waiter slot for one interest, through InterestSuspensions.updaters indexed by the
 * interest's ordinal. It returns a future that completes when the code under test resumes that
 * waiter. One test covers interest bits and close failing waiters, and the other a selector loop
 * waking a waiter when its pipe turns readable.
 */
package internals;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.channels.Pipe;
import java.nio.channels.Selector;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.Test;

import app.nio.ChannelInterest;
import app.nio.ChannelInterestHolder;
import app.nio.InterestSuspensions;
import app.nio.SelectorManager;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Dispatchers;

public class ChannelInterestTest {
    /**
     * Uses EmptyCoroutineContext, so no dispatcher or job is attached to the continuation.
     */
    static Continuation<Object> into(Consumer<Object> results) {
        return into(EmptyCoroutineContext.INSTANCE, results);
    }

    static Continuation<Object> into(CoroutineContext context, Consumer<Object> results) {
        return new Continuation<Object>() {
            public CoroutineContext getContext() {
                return context;
            }

            public void resumeWith(Object result) {
                results.accept(result);
            }
        };
    }

    static CompletableFuture<Object> waitOn(ChannelInterestHolder holder, ChannelInterest interest) {
        CompletableFuture<Object> resumed = new CompletableFuture<>();
        // The updater writes straight into holder.waiters, leaving the slot as a coroutine
        // suspended on that interest would.
        InterestSuspensions.updaters[interest.ordinal()].set(holder.waiters, into(resumed::complete));
        return resumed;
    }

    @Test
    public void interestIsSetAndClearedAndCloseFailsWaiters() throws Exception {
        ChannelInterestHolder holder = new ChannelInterestHolder(Pipe.open().source());
        holder.setInterest(ChannelInterest.READ, true);
        holder.setInterest(ChannelInterest.WRITE, true);
        holder.setInterest(ChannelInterest.READ, false);
        // READ on, WRITE on, READ off leaves 4, which is SelectionKey.OP_WRITE alone.
        assertEquals(4, holder.getInterestedOps());

        CompletableFuture<Object> waiter = waitOn(holder, ChannelInterest.WRITE);
        // Closing clears every interest and resumes waiters with a Result.Failure carrying the
        // closed-channel exception.
        holder.close();
        assertEquals(0, holder.getInterestedOps());
        assertEquals("Closed channel.", ((Result.Failure) waiter.get(1, TimeUnit.SECONDS)).exception.getMessage());
    }

    @Test
    public void selectorResumesTheWaiterOfAReadyChannel() throws Exception {
        Pipe pipe = Pipe.open();
        // A Selector only accepts channels in non-blocking mode.
        pipe.source().configureBlocking(false);
        ChannelInterestHolder holder = new ChannelInterestHolder(pipe.source());
        holder.setInterest(ChannelInterest.READ, true);
        CompletableFuture<Object> waiter = waitOn(holder, ChannelInterest.READ);
        SelectorManager manager = new SelectorManager();
        Selector selector = Selector.open();
        CompletableFuture<Object> loopEnded = new CompletableFuture<>();
        // Nothing queued: the loop parks; add resumes it on its dispatcher and returns at once.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), manager.runSelector(selector, into(Dispatchers.getIO(), loopEnded::complete)));
        // The holder is queued from another thread, which is how the parked loop gets woken.
        CompletableFuture.runAsync(() -> manager.queue.add(holder)).get(5, TimeUnit.SECONDS);
        // One byte makes the pipe source readable, so the selector resumes the READ waiter with
        // Unit.
        pipe.sink().write(ByteBuffer.wrap(new byte[] {1}));
        assertSame(Unit.INSTANCE, waiter.get(5, TimeUnit.SECONDS));
        // Closing the selector ends the loop, which completes its continuation with Unit.
        selector.close();
        assertSame(Unit.INSTANCE, loopEnded.get(5, TimeUnit.SECONDS));
    }
}
