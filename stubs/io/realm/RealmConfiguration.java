// Stand-in for Realm's configuration (io.realm.RealmConfiguration): the database file, named by its Builder
// in the app's files dir.
package io.realm;

import android.content.Context;

import java.io.File;

public final class RealmConfiguration {
    final File file;

    RealmConfiguration(File file) {
        this.file = file;
    }

    public static class Builder {
        private final Context context;
        private String fileName = "default.realm";

        /**
         * Without Realm.init first, context is null and build fails with NullPointerException;
         * real Realm throws IllegalStateException in this constructor.
         */
        public Builder() {
            context = BaseRealm.applicationContext;
        }

        public Builder name(String filename) {
            fileName = filename;
            return this;
        }

        /** The stand-in's JSON file needs no migration, so the version is not kept. */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(context.getFilesDir(), fileName));
        }
    }
}
