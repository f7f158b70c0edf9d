// Stand-in for androidx.appcompat.app.AppCompatDialogFragment.
package androidx.appcompat.app;

import androidx.fragment.app.DialogFragment;

/**
 * The body is empty here, whereas AppCompat's class overrides onCreateDialog to give an
 * AppCompatDialog.
 */
public class AppCompatDialogFragment extends DialogFragment {
}
