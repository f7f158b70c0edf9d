// Stand-in for kotlinx.coroutines.CoroutineScope under a renamed name; vc.b0_2 extends it.
package jobs;

public interface JobScope extends kotlinx.coroutines.CoroutineScope {
}
