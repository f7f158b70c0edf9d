// Stand-in for kotlin.coroutines.Continuation under its renamed name (PairingContinuation); z9.d_2 extends it.
package continuation;

public interface ContinuationHandle extends kotlin.coroutines.Continuation<Object> {
}
