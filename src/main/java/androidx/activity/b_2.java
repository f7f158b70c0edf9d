package androidx.activity;

import ads.AdManager;

/**
 * Merged Runnable over one captured object, chosen by mode.
 * mode 17 = retry loading the interstitial ad of the captured AdManager
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int mode;

    public b_2(Object target, int mode) {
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
