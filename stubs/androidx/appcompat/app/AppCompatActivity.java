// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity using the framework ActionBar.
package androidx.appcompat.app;

import android.app.ActionBar;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
