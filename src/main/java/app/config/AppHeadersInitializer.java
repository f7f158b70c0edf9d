/*
 * Serves two roles around one Context. As an HTTP request initializer, it stamps each outgoing
 * request with the app's package name and the SHA-1 of its signing certificate. As a SQLite
 * open-helper factory, it builds framework helpers whose database files live in the no-backup
 * directory. The same final Context backs both roles.
 */
package app.config;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import kotlin.jvm.internal.Intrinsics;
import util.SigningCertificate;

public final class AppHeadersInitializer implements HttpRequestInitializer,
        SupportSQLiteOpenHelper.Factory {

    public final Context context;

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // The no-backup location needs a real file name, so a null or empty name fails with
        // IllegalArgumentException before any helper is built.
        String database = configuration.name;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (database == null || database.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The two true flags turn on useNoBackupDirectory and allowDataLossOnRecovery. The
        // configuration is then unpacked field by field into the helper's constructor.
        SupportSQLiteOpenHelper.Configuration noBackupConfiguration = new SupportSQLiteOpenHelper.Configuration(context,
                database, callback, true, true);
        return new FrameworkSQLiteOpenHelper(noBackupConfiguration.context, noBackupConfiguration.name,
                noBackupConfiguration.callback, noBackupConfiguration.useNoBackupDirectory,
                noBackupConfiguration.allowDataLossOnRecovery);
    }

    public AppHeadersInitializer(Context context) {
        this.context = context;
    }

    @Override
    public void initialize(HttpRequest request) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // HttpHeaders.set replaces any earlier value under the same name, so both headers hold
        // exactly one value per request.
        request.getHeaders().set("X-Android-Package", context.getPackageName());
        HttpHeaders headers = request.getHeaders();
        PackageManager pm = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(pm, "context.packageManager");
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        // The certificate hash is worked out again from the PackageManager on every request; it is
        // not cached.
        headers.set("X-Android-Cert", SigningCertificate.sha1(pm, packageName));
    }
}
