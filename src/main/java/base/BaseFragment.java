package base;

import androidx.fragment.app.Fragment;

/** The base of the gallery pages. */
public abstract class BaseFragment extends Fragment {
}
