/*
 * Depth-first search over MatchNodeImpl trees, scoring each child's selector at the current
 * segment index and recursing past the segments it consumes.
 */
package app.matcher.requests;

import kotlin.coroutines.Continuation;

import resolve.MatchContext;

/** Resolves a request against a route tree. */
public final class MatchGraphGeneratorDefaults {
    /**
     * From node at segmentIndex: the node reached by the best-quality child path that uses every
     * segment, else node itself once all are used, else null. Resolves without suspending.
     */
    public Object matchSuspend(Object node, Object context, Object segmentIndex, Continuation continuation) {
        MatchNodeImpl from = (MatchNodeImpl) node;
        MatchContext matchContext = (MatchContext) context;
        int index = (Integer) segmentIndex;
        Object best = null;
        double bestQuality = -1;
        for (MatchNodeImpl child : from.children) {
            MatchResult result = child.selector.match(matchContext, index);
            // A child whose quality does not beat the best so far is skipped before recursing, so
            // on a tie the first child in list order wins.
            if (!result.succeeded || result.quality <= bestQuality) continue;
            Object found = matchSuspend(child, matchContext, index + result.segmentIncrement, continuation);
            if (found != null) {
                best = found;
                bestQuality = result.quality;
            }
        }
        // For example, with two segments, a child matching with MATCH_VALUE at index 0 recurses at
        // index 1. If nothing below it consumes the second segment and that child is not at the
        // end, the branch yields null and the next child is tried.
        return best != null ? best : index == matchContext.segments.size() ? from : null;
    }
}
