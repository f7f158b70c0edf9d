// Stand-in for androidx.multidex.MultiDex internals: the VM check and the secondary-dex install.
package multidex;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MultiDexInstaller {
    /** True when the VM loads every dex file itself: ART, i.e. a VM version of 2.1 or later. */
    public static final boolean vmMultidexSupported = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    static boolean isVmMultidexCapable(String versionString) {
        if (versionString == null) {
            return false;
        }
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(versionString);
        if (!matcher.find()) {
            return false;
        }
        int major = Integer.parseInt(matcher.group(1));
        int minor = Integer.parseInt(matcher.group(2));
        return major > 2 || (major == 2 && minor >= 1);
    }

    /**
     * Installs the secondary dex files of the APK at sourceDir. Here every class is already on the class
     * path, so this only checks the APK is there.
     */
    public static void install(Context context, File sourceDir, File dataDir) {
        if (!sourceDir.exists()) {
            throw new IllegalStateException("APK not found: " + sourceDir);
        }
        Log.i("MultiDex", "No secondary dex files to install for " + context.getPackageName() + " in " + dataDir);
    }
}
