// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (androidx.sqlite.db.SupportSQLiteOpenHelper) and its Callback,
// Configuration (context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery) and Factory (create): the
// types and the configuration's values only here.
package androidx.sqlite.db;

import android.content.Context;

/**
 * Declares no methods, while AndroidX's helper also opens readable and writable databases and its
 * Callback has a version and onCreate/onUpgrade.
 */
public interface SupportSQLiteOpenHelper {
    abstract class Callback {
    }

    final class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;
        public final boolean useNoBackupDirectory;
        public final boolean allowDataLossOnRecovery;

        public Configuration(Context context, String name, Callback callback, boolean useNoBackupDirectory,
                boolean allowDataLossOnRecovery) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
            this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        }
    }

    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
