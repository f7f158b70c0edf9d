/*
 * Matches on the request's method rather than on path segments. It parses the method name from the
 * RequestContext into a MethodId and compares that with the stored one. The segment index plays no
 * part.
 */
package app.matcher.requests;

import core.MatchRequest;

import kotlin.jvm.internal.Intrinsics;

import methods.MethodId;

import parsing.MethodIdParser;

import request.RequestContext;

import resolve.MatchContext;

import text.StringFormat;

public final class MethodRequestMatcher extends MatchRequest {
  public final MethodId method;

  @Override
  public final MatchResult match(MatchContext context, int index) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Context.request is cast to RequestContext, so another request type fails here. Only MATCH or
    // NO_MATCH come back, never MATCH_VALUE.
    if (Intrinsics.areEqual(MethodIdParser.parse(((RequestContext) context.request).getMethodName()), this.method)) {
      return MatchResult.MATCH;
    }
    return MatchResult.NO_MATCH;
  }

  @Override
  public final String toString() {
    // The text is the method's name wrapped as "(method:" plus name plus ")".
    return StringFormat.appendAndBuild(new StringBuilder("(method:"), this.method.name, ')');
  }

  public MethodRequestMatcher(MethodId method) {
    this.method = method;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MethodRequestMatcher)) return false;
    MethodRequestMatcher other = (MethodRequestMatcher) o;
    if (!Intrinsics.areEqual(method, other.method)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Method must be non-null, and the hash is the MethodId's own hash, in line with equals.
    return method.hashCode();
  }
}
