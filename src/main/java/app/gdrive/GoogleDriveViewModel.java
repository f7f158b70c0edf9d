/*
 * Drives sign-in and Drive client setup for browsing files, and keeps the state the Drive screens
 * observe. The usual order has three steps. First, startSignIn reuses the last signed-in account
 * or launches the sign-in intent. Next, requestDriveAccess asks for the read-only Drive scope when
 * the account lacks it. Last, initDriveService builds the Drive client and, after a short delay,
 * lists the root folder through loadFolder. folderIds and folderNames hold the folder path, with
 * the current folder last. driveService stays null until the client has been built.
 */
package app.gdrive;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import app.api.GoogleApiProvider;
import appaccess.AppProvider;
import app.config.ControlSettings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helper.NDKNativeKeyHelper;
import solmenia.vizio.smartcast.remote.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.ArrayList;

public final class GoogleDriveViewModel extends ViewModel {
    /**
     * Handle of the latest folder-listing coroutine; each loadFolder call that has a client
     * replaces it.
     */
    public Job listJob;
    public Job downloadJob;
    /**
     * Null until initDriveService builds it; loadFolder does nothing while it is null.
     */
    public Drive driveService;
    public GoogleSignInClient signInClient;
    public final MutableLiveData driveItems = new MutableLiveData();
    public final MutableLiveData isSignedIn;
    public final MutableLiveData accountEmail;
    public final MutableLiveData isLoading;
    public final MutableLiveData isRefreshing;
    public final MutableLiveData hasLoadedFolders;
    public final MutableLiveData pendingPlay;
    public final MutableLiveData downloadProgress;
    /**
     * Parallel lists forming the folder path: each initDriveService call appends the root id and
     * the Drive menu title, and startSignIn treats a non-empty list as already set up.
     */
    public final ArrayList folderIds;
    public final ArrayList folderNames;

    /**
     * If the account lacks the read-only Drive scope, this only launches a consent intent through
     * permissionLauncher and builds nothing; if the scope is already granted, it calls
     * initDriveService directly.
     */
    public final void requestDriveAccess(Activity activity, GoogleSignInAccount account,
            ActivityResultLauncher permissionLauncher) {
        if (!GoogleSignIn.hasPermissions(account, new Scope("https://www.googleapis.com/auth/drive.readonly"))) {
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder().requestEmail()
                    .requestScopes(new Scope("https://www.googleapis.com/auth/drive.readonly"));
            NDKNativeKeyHelper helper = NDKNativeKeyHelper.Companion.getInstance();
            Intrinsics.checkNotNull(helper);
            // Asks for a server auth code for the client id from the native key helper, without
            // forcing a refresh-token code; checkNotNull throws if the helper has no instance.
            GoogleSignInOptions.Builder optionsBuilder = builder.requestServerAuthCode(helper.getClientID(), false);
            // Names the account to request the scope for; a null or empty email skips this, so the
            // choice is left open.
            if (account.getEmail() != null && !TextUtils.isEmpty(account.getEmail())) {
                String email = account.getEmail();
                Intrinsics.checkNotNull(email);
                optionsBuilder.setAccountName(email);
            }
            permissionLauncher.launch(GoogleSignIn.getClient(activity, optionsBuilder.build()).getSignInIntent());
        } else {
            initDriveService(activity, account);
        }
    }

    /**
     * The signed-in flag and email are set before the client is built, so they read true and hold
     * the email even if building fails.
     */
    public final void initDriveService(Context context, GoogleSignInAccount googleAccount) {
        isSignedIn.setValue(Boolean.TRUE);
        accountEmail.setValue(googleAccount.getEmail());
        String serverAuthCode = googleAccount.getServerAuthCode();
        // Falls back to the auth code saved from an earlier sign-in.
        if (serverAuthCode == null) {
            ControlSettings settings = AppProvider.getSettings();
            Intrinsics.checkNotNull(settings);
            // With no fresh code and none stored, checkNotNull throws, so a first sign-in must
            // supply a code.
            Object storedCode = settings.get(String.class, "google_server_auth_code");
            Intrinsics.checkNotNull(storedCode);
            serverAuthCode = (String) storedCode;
        }
        ControlSettings settings = AppProvider.getSettings();
        Intrinsics.checkNotNull(settings);
        // Stores whichever code was used, so a later call without a fresh code can reuse it.
        settings.put(serverAuthCode, "google_server_auth_code");
        ArrayList<String> scopes = new ArrayList<>();
        scopes.add("https://www.googleapis.com/auth/drive.readonly");
        try {
            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, scopes);
            credential.setSelectedAccount(googleAccount.getAccount());
            // The root URL comes from GoogleApiProvider instead of the library default; a failure
            // here is only logged and leaves driveService as it was, so on a first call the
            // delayed loadFolder then returns without listing.
            driveService = new Drive.Builder(new NetHttpTransport(), new GsonFactory(), credential)
                    .setApplicationName(context.getResources().getString(R.string.app_name))
                    .setRootUrl(GoogleApiProvider.rootUrl()).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appended on every call, so a second call adds a second root entry to the path.
        folderIds.add("root");
        folderNames.add(context.getString(R.string.menu_google_drive));
        // Posted 200 ms later on the main looper rather than called now; loadFolder reads
        // driveService only when it runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> loadFolder("root"), 200L);
    }

    /**
     * A non-empty folder path means Drive was already set up, so this only signals
     * hasLoadedFolders and skips sign-in. Otherwise it builds a client asking for email, a server
     * auth code and the read-only Drive and Photos scopes, and keeps it in signInClient. It then
     * either reuses the last signed-in account or launches the sign-in intent.
     */
    public final void startSignIn(FragmentActivity activity, ActivityResultLauncher signInLauncher,
            ActivityResultLauncher permissionLauncher) {
        if (folderIds.size() > 0) {
            hasLoadedFolders.setValue(Boolean.TRUE);
            return;
        }
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail();
        NDKNativeKeyHelper helper = NDKNativeKeyHelper.Companion.getInstance();
        Intrinsics.checkNotNull(helper);
        GoogleSignInOptions options = builder.requestServerAuthCode(helper.getClientID(), false)
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.readonly"),
                new Scope("https://www.googleapis.com/auth/photoslibrary.readonly")).build();
        this.signInClient = GoogleSignIn.getClient(activity, options);
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(activity);
        if (lastSignedInAccount != null) {
            requestDriveAccess(activity, lastSignedInAccount, permissionLauncher);
        } else {
            GoogleSignInClient client = this.signInClient;
            Intrinsics.checkNotNull(client);
            signInLauncher.launch(client.getSignInIntent());
        }
    }

    /**
     * Every flag starts false and progress starts at 0.0; accountEmail and driveItems start
     * without a value, so their observers get nothing until one is set.
     */
    public GoogleDriveViewModel() {
        Boolean initial = Boolean.FALSE;
        isSignedIn = new MutableLiveData(initial);
        accountEmail = new MutableLiveData();
        isLoading = new MutableLiveData(initial);
        isRefreshing = new MutableLiveData(initial);
        hasLoadedFolders = new MutableLiveData(initial);
        pendingPlay = new MutableLiveData(initial);
        downloadProgress = new MutableLiveData(Double.valueOf(0.0));
        folderIds = new ArrayList<>();
        folderNames = new ArrayList<>();
    }

    /**
     * Returns the last name in the folder path, or the Drive menu title when the path is empty, so
     * a title is always available.
     */
    public final String currentFolderName() {
        String name = (String) CollectionsKt.lastOrNull(folderNames);
        if (name == null) {
            RemoteApplication application = RemoteApplication.instance;
            name = AppProvider.getApplication().getString(R.string.menu_google_drive);
        }
        return name;
    }

    /**
     * Launches LoadFolderJob in the view model's scope, which is cancelled when the view model is
     * cleared; with no Drive client it does nothing, and listJob keeps its old value.
     */
    public final void loadFolder(String folderId) {
        Drive driveService = this.driveService;
        if (driveService == null) {
            return;
        }
        listJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadFolderJob(this, driveService, folderId, null));
    }
}
