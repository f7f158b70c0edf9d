// Stand-in for FragmentStateAdapter under its obfuscated name (c = createFragment).
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;

public abstract class e_2 extends FragmentStateAdapter {
    public e_2(Fragment fragment) {
        super(fragment);
    }

    public abstract Fragment c(int position);

    @Override
    public final Fragment createFragment(int position) {
        return c(position);
    }
}
