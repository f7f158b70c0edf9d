// Stand-in for Firebase datatransport's TransportContext (Google Maven AAR): the backend an upload goes to.
package com.google.android.datatransport.runtime;

/**
 * Carries no backend name, extras or priority, unlike the real class.
 */
public class TransportContext {
}
