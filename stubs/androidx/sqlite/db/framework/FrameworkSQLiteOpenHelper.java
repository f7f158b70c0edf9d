// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper):
// the helper the factory hands back; nothing here opens a database through it.
package androidx.sqlite.db.framework;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    /**
     * Ignores every argument, where AndroidX keeps them to open the database.
     */
    public FrameworkSQLiteOpenHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
            boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
