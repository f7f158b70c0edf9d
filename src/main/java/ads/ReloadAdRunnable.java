/*
 * Runs one action picked by mode on the captured target: mode 17 casts the target to AdManager and
 * starts loading its interstitial, and any other mode throws IllegalStateException when run.
 */
package ads;

/**
 * Merged Runnable over one captured object, chosen by mode.
 * mode 17 = retry loading the interstitial ad of the captured AdManager
 */
public final class ReloadAdRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public ReloadAdRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 17:
                ((AdManager) target).loadInterstitial();
                return;
            default:
                throw new IllegalStateException("unknown mode " + mode);
        }
    }
}
