/*
 * One class stands in for several small functions, chosen by mode; owner, first and second are the
 * values each function captured. The switch has only a default branch, so every mode casts owner
 * to GoogleDriveViewModel, first to Activity and second to the launcher. It then passes the
 * account given to invoke on to requestDriveAccess.
 */
package app.lambda;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.gdrive.GoogleDriveViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Merged lambdas; mode 5: a signed-in account goes on to ask for Drive access. */
public final class LambdaGroup implements Function1 {
    public final Object owner;
    public final int mode;
    public final Object first;
    public final Object second;

    public LambdaGroup(Object owner, int mode, Object first, Object second) {
        this.owner = owner;
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object value) {
        switch (mode) {
            default:
                ((GoogleDriveViewModel) owner).requestDriveAccess((Activity) first, (GoogleSignInAccount) value,
                        (ActivityResultLauncher) second);
                return Unit.INSTANCE;
        }
    }
}
