// Stand-in for Realm's RealmConfiguration.Builder (io.realm.e0_2, R8-renamed): b = file name (in the app's files
// dir), c = schema version (the stand-in's JSON file needs no migration), a() = build().
package io.realm;

import android.content.Context;

import java.io.File;

public final class e0_2 {
    private final Context context;
    public String b = "default.realm";
    public long c;

    public e0_2(Context context) {
        this.context = context;
    }

    public RealmConfiguration a() {
        return new RealmConfiguration(new File(context.getFilesDir(), b));
    }
}
