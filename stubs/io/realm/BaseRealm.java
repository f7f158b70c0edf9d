// Stand-in for Realm's BaseRealm (io.realm.BaseRealm): holds the application context that Realm.init sets.
package io.realm;

import android.content.Context;

public abstract class BaseRealm {
    static Context applicationContext;
}
