/*
 * getInterestedOps is a mask of ChannelInterest flags, and getSuspensions holds one waiter slot
 * per interest.
 */
package app.nio;

import java.nio.channels.SelectableChannel;

/** A channel watched by the selector, with its interest mask and its waiters. */
public interface ChannelSelectable {
    SelectableChannel getChannel();

    InterestSuspensions getSuspensions();

    int getInterestedOps();

    void setInterest(ChannelInterest interest, boolean isInterested);

    void dispose();

    void close();
}
