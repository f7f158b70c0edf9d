// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration (obfuscated name): context, database name,
// callback, useNoBackupDirectory, allowDataLossOnRecovery.
package t1;

import android.content.Context;

public final class c_2 {
    public final Context a;
    public final String b;
    public final b_2 c;
    public final boolean d;
    public final boolean e;

    public c_2(Context context, String name, b_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        a = context;
        b = name;
        c = callback;
        d = useNoBackupDirectory;
        e = allowDataLossOnRecovery;
    }
}
