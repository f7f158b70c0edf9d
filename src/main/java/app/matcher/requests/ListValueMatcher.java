/*
 * Matches a path segment that equals one fixed value exactly. The value also serves as the
 * matcher's identity and its text form.
 */
package app.matcher.requests;

import java.util.List;

import core.MatchRequest;

import kotlin.jvm.internal.Intrinsics;

import resolve.MatchContext;

public final class ListValueMatcher extends MatchRequest {
  public final String value; // The single value this node must match.

  @Override
  public final MatchResult match(MatchContext context, int index) {
    Intrinsics.checkNotNullParameter(context, "context");
    List segments = (List) context.segments;
    // An index past the end gives NO_MATCH instead of throwing. With segments [a, b], index 2
    // gives NO_MATCH, and index 1 gives MATCH_VALUE only when value is "b".
    return index < segments.size() && Intrinsics.areEqual(segments.get(index), value)
        ? MatchResult.MATCH_VALUE
        : MatchResult.NO_MATCH;
  }

  public ListValueMatcher(String value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ListValueMatcher)) return false;
    ListValueMatcher other = (ListValueMatcher) o;
    if (!Intrinsics.areEqual(value, other.value)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Value must be non-null for hashing, though equals accepts null.
    return value.hashCode();
  }

  @Override
  public final String toString() {
    return value;
  }
}
