// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity; the support action bar is
// the framework's ActionBar of the activity's theme.
package androidx.appcompat.app;

import android.app.ActionBar;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
