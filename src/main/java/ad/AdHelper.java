/*
 * Reads premium status from the single instance the given companion returns.
 */
package ad;

import app.config.PremiumState;

public final class AdHelper {
    private AdHelper() {
    }

    public static boolean isPremium(PremiumState.Companion companion) {
        return companion.getInstance().isPremium();
    }
}
