// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper):
// keeps its configuration; opens no database.
package androidx.sqlite.db.framework;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    private final Context context;
    private final String name;
    private final SupportSQLiteOpenHelper.Callback callback;
    private final boolean useNoBackupDirectory;
    private final boolean allowDataLossOnRecovery;

    public FrameworkSQLiteOpenHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
            boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public String getDatabaseName() {
        return name;
    }
}
