/*
 * Being a CancellationException, it makes a coroutine resumed with it count as cancelled rather
 * than failed.
 */
package app.nio;

import java.util.concurrent.CancellationException;

/** The cancellation a waiter gets when its channel is closed. */
public final class ClosedChannelCancellationException extends CancellationException {
    public ClosedChannelCancellationException() {
        super("Closed channel.");
    }
}
