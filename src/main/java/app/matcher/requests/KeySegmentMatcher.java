/*
 * Matches one path segment against a named key wrapped in an optional prefix and suffix. The work
 * is delegated to PathMatchers.matchPath with the last flag false, while PrefixKeyMatcher passes
 * true. Equality, hashing and the text form are all built from key, prefix and suffix.
 */
package app.matcher.requests;

import java.util.List;

import core.MatchRequest;

import kotlin.jvm.internal.Intrinsics;

import paths.PathMatchers;

import resolve.MatchContext;

public final class KeySegmentMatcher extends MatchRequest {
  public final String key;
  public final String prefix;
  public final String suffix;

  @SuppressWarnings("unchecked")
  @Override
  public final MatchResult match(MatchContext context, int index) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The segment list and index go to matchPath unchanged, so range checks are left to that
    // helper.
    return PathMatchers.matchPath((List) context.segments, index, key, prefix, suffix, false);
  }

  public KeySegmentMatcher(String key, String prefix, String suffix) {
    this.key = key;
    this.prefix = prefix;
    this.suffix = suffix;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof KeySegmentMatcher)) return false;
    KeySegmentMatcher other = (KeySegmentMatcher) o;
    if (!Intrinsics.areEqual(key, other.key)) return false;
    if (!Intrinsics.areEqual(prefix, other.prefix)) return false;
    if (!Intrinsics.areEqual(suffix, other.suffix)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Key must be non-null here, while a null prefix or suffix hashes as 0. This agrees with
    // equals, which treats two nulls as equal.
    int hash = key.hashCode();
    hash = 31 * hash + ((prefix == null) ? 0 : prefix.hashCode());
    hash = 31 * hash + ((suffix == null) ? 0 : suffix.hashCode());
    return hash;
  }

  @Override
  public final String toString() {
    String displayPrefix = (prefix == null) ? "" : prefix;
    String displaySuffix = (suffix == null) ? "" : suffix;
    // A null prefix or suffix prints as empty. For example, prefix "v", key "id" and suffix null
    // give "v{id}".
    return displayPrefix + '{' + key + '}' + displaySuffix;
  }
}
