/*
 * Decides whether the user has premium access, using a lazily created shared instance. If upgraded
 * is true, the answer is defaultUpgraded, which is true unless changed. Otherwise the answer is
 * the stored boolean under upgraded_premium, or false when no settings object is available.
 */
package app.config;

public final class PremiumState {
    public static final com.bumptech.glide.manager.m_2 companion = new com.bumptech.glide.manager.m_2(12,
            0);
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public PremiumState getInstance() {
            if (instance == null) instance = new PremiumState();
            return instance;
        }
    }

    public static PremiumState instance;
    public boolean upgraded;
    public boolean defaultUpgraded = true;

    public final boolean isPremium() {
        boolean premium;
        // upgraded works as a local override: once it is set, the stored setting is no longer
        // consulted.
        if (upgraded) premium = defaultUpgraded;
        else {
            ControlSettings controlSettings = com.bumptech.glide.manager.m_2.f();
            if (controlSettings != null)
                premium = (Boolean) controlSettings.getValue(boolean.class, "upgraded_premium");
            else premium = false;
        }
        return premium;
    }
}
