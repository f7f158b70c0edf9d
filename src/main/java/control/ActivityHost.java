package control;

/**
 * The activity that hosts the app's fragments and jobs. Fragments and jobs keep it under this type
 * and cast it to MainActivity, which implements it, to reach the connected TV.
 */
public interface ActivityHost {
}
