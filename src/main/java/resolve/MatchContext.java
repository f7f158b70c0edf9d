/*
 * Pairs a request's path segments with the request. The list is kept as given, not copied, so
 * later changes to it show here.
 */
package resolve;

import java.util.List;

/** The request being routed: its path segments and the request itself (a request.RequestContext). */
public class MatchContext {
    public final List<String> segments;
    public final Object request;

    public MatchContext(List<String> segments, Object request) {
        this.segments = segments;
        this.request = request;
    }
}
