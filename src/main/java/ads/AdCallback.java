/*
 * Two end states of a full-screen ad request, one method each.
 */
package ads;

/** Told how a full-screen ad request ended. */
public interface AdCallback {
    void onAdClosed();

    void onAdUnavailable();
}
