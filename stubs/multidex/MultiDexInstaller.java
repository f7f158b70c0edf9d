// Stand-in for androidx.multidex.MultiDex internals: the VM check and the secondary-dex install.
package multidex;

import android.content.Context;
import android.util.Log;

import java.io.File;

public final class MultiDexInstaller {
    /** True when the VM loads every dex file itself (ART: VM version 2.1 or later). */
    public static final boolean vmMultidexSupported =
            System.getProperty("java.vm.version", "0").matches("([3-9]|2\\.[1-9]|\\d\\d).*");

    private MultiDexInstaller() {
    }

    /** Installs the APK's secondary dex files; every class is on the class path here, so none is left. */
    public static void install(Context context, File sourceDir, File dataDir) {
        if (!sourceDir.exists()) {
            throw new IllegalStateException("APK not found: " + sourceDir);
        }
        Log.i("MultiDex", "No secondary dex files to install for " + context.getPackageName());
    }
}
