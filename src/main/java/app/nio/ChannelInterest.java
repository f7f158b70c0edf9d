/*
 * Pairs each interest with its SelectionKey operation bit, so masks are built by OR-ing flags.
 */
package app.nio;

import java.nio.channels.SelectionKey;

public enum ChannelInterest {
    /**
     * Declaration order must match InterestSuspensions.updaters, which is indexed by ordinal.
     */
    READ(SelectionKey.OP_READ), WRITE(SelectionKey.OP_WRITE), ACCEPT(SelectionKey.OP_ACCEPT), CONNECT(SelectionKey.OP_CONNECT);

    public static final ChannelInterest[] ALL = values();

    public final int flag;

    ChannelInterest(int flag) {
        this.flag = flag;
    }
}
