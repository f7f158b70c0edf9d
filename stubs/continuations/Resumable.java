// Stand-in for kotlin.coroutines.Continuation under its renamed name (gdrive jobs); z9.d_2 extends it.
package continuations;

public interface Resumable extends kotlin.coroutines.Continuation<Object> {
}
