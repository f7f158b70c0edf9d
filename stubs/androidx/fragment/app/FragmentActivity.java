// Stand-in for androidx.fragment.app.FragmentActivity: a ComponentActivity with a support
// FragmentManager whose fragments follow the activity's lifecycle; Back pops its back stack first.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    @Override
    public void onBackPressed() {
        if (fragmentManager != null && fragmentManager.popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }
}
