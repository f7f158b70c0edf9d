package app.matcher.requests;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Continuation state for the suspending {@code matchSuspend} call of {@link MatchGraphGeneratorDefaults}.
 */
public final class SuspendStateContinuation extends ContinuationImpl {
  /**
   * Holds the caller's locals while matchSuspend is suspended.
   */
  public MatchGraphGeneratorDefaults spilledGraph;
  public MatchNodeImpl spilledNode;
  public Object result;
  /**
   * Records the suspension point to resume at. Its sign bit is set when resuming.
   */
  public int label;
  public final MatchGraphGeneratorDefaults owner;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Flag the continuation as resumed before re-entering the suspending call.
    this.label |= Integer.MIN_VALUE;
    // Null arguments are passed because the resumed call takes its state from this continuation.
    return this.owner.matchSuspend(null, null, null, this);
  }

  public SuspendStateContinuation(MatchGraphGeneratorDefaults owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }
}
