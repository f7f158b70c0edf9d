// Stand-in for kotlinx.coroutines.Job under a renamed name; vc.c1_2 (a launched job) extends it.
package jobs;

public interface JobHandle {
}
