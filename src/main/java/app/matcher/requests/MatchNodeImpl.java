/*
 * The children list is mutable and starts empty, so a node is a leaf until callers add to it;
 * matchSuspend walks it in insertion order.
 */
package app.matcher.requests;

import java.util.ArrayList;
import java.util.List;

import core.MatchRequest;

/** A route-tree node: its selector (none at the root) and its children. */
public final class MatchNodeImpl {
    public final MatchRequest selector;
    public final List<MatchNodeImpl> children = new ArrayList<>();

    public MatchNodeImpl(MatchRequest selector) {
        this.selector = selector;
    }
}
