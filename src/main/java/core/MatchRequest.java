/*
 * Subclasses implement match for one route node, given the request context and a segment index.
 */
package core;

import app.matcher.requests.MatchResult;
import resolve.MatchContext;

/** Decides whether a route node matches the request at a path segment. */
public abstract class MatchRequest {
    public abstract MatchResult match(MatchContext context, int index);
}
