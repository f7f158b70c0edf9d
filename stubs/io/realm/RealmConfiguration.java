// Stand-in for Realm's configuration (io.realm.RealmConfiguration): the database file.
package io.realm;

import java.io.File;

public final class RealmConfiguration {
    final File file;

    RealmConfiguration(File file) {
        this.file = file;
    }
}
