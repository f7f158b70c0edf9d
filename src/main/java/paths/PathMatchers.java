/*
 * Matches one path segment against a prefix{key}suffix pattern and captures the text between the
 * prefix and the suffix under the key.
 */
package paths;

import java.util.Collections;
import java.util.List;

import app.matcher.requests.MatchResult;

public final class PathMatchers {
    private PathMatchers() {
    }

    /** Matches segment index as prefix{key}suffix; an optional key that is absent gives MISSING rather than NO_MATCH. */
    public static MatchResult matchPath(List<String> segments, int index, String key, String prefix, String suffix, boolean optional) {
        // Every failure, not only a missing segment, yields MISSING for an optional key.
        MatchResult failed = optional ? MatchResult.MISSING : MatchResult.NO_MATCH;
        if (index >= segments.size()) return failed;
        String part = segments.get(index);
        if (prefix != null && !part.startsWith(prefix)) return failed;
        if (suffix != null && !part.endsWith(suffix)) return failed;
        int start = prefix == null ? 0 : prefix.length();
        int end = part.length() - (suffix == null ? 0 : suffix.length());
        // Fails when the prefix and suffix overlap. Example: "ab" with prefix "ab" and suffix "b"
        // gives start 2 and end 1.
        if (end < start) return failed;
        // Example: "id42.json" with prefix "id" and suffix ".json" gives start 2 and end 4,
        // capturing "42".
        return new MatchResult(true, 0.8, Collections.singletonMap(key, part.substring(start, end)), 1);
    }
}
