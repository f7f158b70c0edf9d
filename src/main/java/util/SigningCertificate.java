/*
 * Reads a package's signatures from PackageManager and hashes only the first one with SHA-1. Each
 * of the 20 digest bytes is formatted as two upper-case hex digits, so a non-null result is always
 * 40 characters long.
 */
package util;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/** A package's signing-certificate digest. */
public final class SigningCertificate {
    private SigningCertificate() {
    }

    /** Upper-case hex SHA-1 of the package's first signature, or null when it can't be read. */
    public static String sha1(PackageManager pm, String packageName) {
        try {
            Signature[] signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray())) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
