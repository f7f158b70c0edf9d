// Stand-in for FragmentStateAdapter under its obfuscated name (c = createFragment).
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class e_2 extends FragmentStateAdapter {
    public e_2(Fragment fragment) {
        super(fragment);
    }

    public e_2(FragmentActivity activity) {
        super(activity);
    }

    public abstract Fragment c(int position);

    @Override
    public final Fragment createFragment(int position) {
        return c(position);
    }
}
