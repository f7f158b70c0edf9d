package com.bumptech.glide;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/** The app's own helper (the build moved it into this package): a package's signing-certificate digest. */
public final class c_2 {
    private c_2() {
    }

    /** Upper-case hex SHA-1 of the package's first signature, or null when it can't be read. */
    public static String A(PackageManager pm, String packageName) {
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
