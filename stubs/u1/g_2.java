// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (obfuscated name): keeps its configuration.
package u1;

import android.content.Context;

public final class g_2 implements t1.e_2 {
    public final t1.c_2 configuration;

    public g_2(Context context, String name, t1.b_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        configuration = new t1.c_2(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery);
    }
}
