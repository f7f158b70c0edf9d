/*
 * Loads the purchase license key string from app resources once, when the class is first
 * initialised, and keeps it in a constant that ProcessPurchasesTask reads as the RSA public key.
 */
package app.billing.tasks;

import com.bumptech.glide.manager.m_2;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.vizio.smartcast.remote.R;

public abstract class BillingKeys {
    public static final String licenseKey;

    static {
        RemoteApplication remoteApplication = RemoteApplication.instance;
        String string = m_2.h().getApplicationContext().getString(R.string.license_key_purchase);
        licenseKey = string;
    }
}
