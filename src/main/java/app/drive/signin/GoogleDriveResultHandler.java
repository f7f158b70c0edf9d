/*
 * Handles activity results for a GoogleDriveFragment, with callbackId choosing between two flows
 * in one class. Id 0 takes the last signed-in Google account and initialises the view model's
 * Drive service with it. Any other id parses the account out of the result intent and hands
 * success and failure to listener objects built around the view model, the fragment's activity and
 * its permissionLauncher. Both flows stop silently unless the result code is OK, the intent is
 * present and the fragment has an activity.
 */
package app.drive.signin;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import solmenia.app.tvremote.ui.fragment.googledrive.GoogleDriveFragment;

import app.config.FailureListener;
import app.gdrive.CallbackAdapter;
import app.gdrive.GoogleDriveViewModel;
import app.lambda.LambdaGroup;

public final class GoogleDriveResultHandler implements ActivityResultCallback {
    /**
     * 0 selects the Drive-service flow; every other value selects the intent-parsing flow.
     */
    public final int callbackId;
    public final GoogleDriveFragment fragment;

    public GoogleDriveResultHandler(GoogleDriveFragment googleDriveFragment, int i) {
        this.callbackId = i;
        this.fragment = googleDriveFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.callbackId) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; cancelled or failed results are dropped.
                if (result.getResultCode() != -1) {
                    return;
                }
                // Checking getActivity() first keeps requireActivity and requireContext below from
                // throwing while the fragment is detached.
                if (result.getData() == null || this.fragment.getActivity() == null) {
                    return;
                }
                // The intent's contents are not read here; the account comes from GoogleSignIn's
                // stored last sign-in, and a null account ends the flow.
                GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(this.fragment.requireActivity());
                if (lastSignedInAccount != null) {
                    GoogleDriveFragment googleDriveFragment = this.fragment;
                    GoogleDriveViewModel viewModel = googleDriveFragment.getViewModel();
                    Context requireContext = googleDriveFragment.requireContext();
                    viewModel.initDriveService(requireContext, lastSignedInAccount);
                    return;
                }
                return;
            default:
                ActivityResult signInResult = (ActivityResult) obj;
                if (signInResult.getResultCode() != -1) {
                    return;
                }
                Intent intent = signInResult.getData();
                if (intent == null || this.fragment.getActivity() == null) {
                    return;
                }
                GoogleDriveViewModel driveViewModel = this.fragment.getViewModel();
                FragmentActivity requireActivity = this.fragment.requireActivity();
                ActivityResultLauncher permissionLauncher = this.fragment.permissionLauncher;
                // Parsing is asynchronous: the Task completes later and only then runs the success
                // or the failure listener.
                Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(intent);
                // The activity and launcher are captured now, while the fragment is known to be
                // attached.
                LambdaGroup onSignedIn = new LambdaGroup(driveViewModel, 5, requireActivity, permissionLauncher);
                signedInAccountFromIntent.addOnSuccessListener(new CallbackAdapter(0, onSignedIn)).addOnFailureListener(new FailureListener(driveViewModel, 1));
                return;
        }
    }
}
