// Stand-in for Google's User Messaging Platform (com.google.android.ump.ConsentInformation): the user's consent
// state, which the app keeps as its consent manager.
package com.google.android.ump;

/**
 * Declares none of the real interface's methods, such as requestConsentInfoUpdate or
 * getConsentStatus.
 */
public interface ConsentInformation {
}
