/*
 * Immutable verdict that matchSuspend uses to accept a branch (succeeded), rank it (quality) and
 * advance the segment index (segmentIncrement).
 */
package app.matcher.requests;

import java.util.Collections;
import java.util.Map;

/** A matcher's verdict: whether it matched, its quality, the parameters it took and the segments it used. */
public final class MatchResult {
    public static final MatchResult MATCH = new MatchResult(true, 1.0, Collections.emptyMap(), 0);
    /**
     * MATCH_VALUE consumes one segment and MATCH none; both score 1.0.
     */
    public static final MatchResult MATCH_VALUE = new MatchResult(true, 1.0, Collections.emptyMap(), 1);
    public static final MatchResult NO_MATCH = new MatchResult(false, 0.0, Collections.emptyMap(), 0);
    /**
     * MISSING succeeds at quality 0.2 and consumes nothing, so any succeeding sibling of higher
     * quality beats it.
     */
    public static final MatchResult MISSING = new MatchResult(true, 0.2, Collections.emptyMap(), 0);

    public final boolean succeeded;
    public final double quality;
    public final Map<String, String> parameters;
    public final int segmentIncrement;

    public MatchResult(boolean succeeded, double quality, Map<String, String> parameters, int segmentIncrement) {
        this.succeeded = succeeded;
        this.quality = quality;
        this.parameters = parameters;
        this.segmentIncrement = segmentIncrement;
    }
}
