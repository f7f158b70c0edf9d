// Stand-in for Realm's BaseRealm (io.realm.c_2, R8-renamed): holds the application context that Realm.F sets.
package io.realm;

import android.content.Context;

public abstract class c_2 {
    /** The application context (BaseRealm.applicationContext). */
    public static Context i;
}
