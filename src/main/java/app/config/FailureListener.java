/*
 * Handles a failed Drive sign-in task by printing the exception and setting the view model's
 * isSignedIn and isLoading to false; every mode runs this same path.
 */
package app.config;

import com.google.android.gms.tasks.OnFailureListener;

import app.gdrive.GoogleDriveViewModel;

/** Merged failure lambdas; mode 1: sign-in failed, so Drive stays signed out. */
public final class FailureListener implements OnFailureListener {
    public final GoogleDriveViewModel viewModel;
    public final int mode;

    public FailureListener(GoogleDriveViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public void onFailure(Exception e) {
        switch (mode) {
            default:
                e.printStackTrace();
                viewModel.isSignedIn.setValue(Boolean.FALSE);
                // isLoading is reset as well as isSignedIn, so the view model leaves its loading
                // state.
                viewModel.isLoading.setValue(Boolean.FALSE);
        }
    }
}
