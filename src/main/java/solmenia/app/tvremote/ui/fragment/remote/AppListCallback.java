/*
 * Serves the remote's app list from the TV's Launcher and handles taps on its rows. As the
 * getAppList listener, it copies the reply and passes it to RemoteFragment.showApps on the UI
 * thread. As a row callback, it gets the adapter position and tries FireTvAppRows first. It then
 * resolves other rows through the fragment's appInfos, which showApps keeps aligned with the
 * adapter. Favourite ids are kept in the "favorites" string set of the "remote_apps" preferences,
 * which this class writes and showApps reads.
 */
package solmenia.app.tvremote.ui.fragment.remote;

import android.content.Context;
import android.content.SharedPreferences;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import solmenia.app.tvremote.model.AndroidTVApp;

import kotlin.Unit;

/**
 * The remote's apps list. Mode 0 receives the TV's app list (Launcher.AppListListener) and shows
 * it; as the list's row callbacks (given the row position), mode 1 opens the tapped app on the TV
 * and mode 2 toggles its favourite star, which is kept across starts.
 */
public final class AppListCallback implements Launcher.AppListListener, Function1 {
    public final RemoteFragment fragment;
    public final int mode;

    public AppListCallback(RemoteFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    /**
     * Returns an empty set when nothing was ever saved; invoke copies it before changing it.
     */
    static Set<String> favorites(Context context) {
        return prefs(context).getStringSet("favorites", new HashSet<>());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("remote_apps", Context.MODE_PRIVATE);
    }

    @Override
    public void onSuccess(Object object) {
        // The list is copied on the reply's thread so the UI-thread runnable has its own list. The
        // fragment may be detached, or its view gone, by the time the TV answers, so both are
        // checked before the adapter is touched.
        List<AppInfo> apps = new ArrayList<>((List<AppInfo>) object);
        if (fragment.getActivity() != null) {
            fragment.requireActivity().runOnUiThread(() -> {
                if (fragment.getView() != null) {
                    fragment.showApps(apps);
                }
            });
        }
    }

    @Override
    public void onError(ServiceCommandError error) {
    }

    @Override
    public Object invoke(Object position) {
        int index = (Integer) position;
        // Fire TV rows are fully handled there; only Android TV rows go on past this point.
        if (FireTvAppRows.onRow(fragment, index, mode)) {
            return Unit.INSTANCE;
        }
        // -1 while the row is being removed, and the header has no app.
        AppInfo info = index >= 0 && index < fragment.appInfos.size() ? fragment.appInfos.get(index) : null;
        if (info == null) {
            return Unit.INSTANCE;
        }
        if (mode == 1) {
            Launcher launcher = fragment.capability(Launcher.class);
            if (launcher != null) {
                launcher.launchAppWithInfo(info, null);
            }
        } else {
            // showApps puts an AndroidTVApp at every index that has an AppInfo, so the cast holds
            // for any row that reaches here.
            AndroidTVApp app = (AndroidTVApp) fragment.appsAdapter.items.get(index);
            app.setFavorite(!app.isFavorite());
            // The set is copied because the one from getStringSet must not be changed in place,
            // and apply() writes it in the background. Example: starring an app whose id is not
            // yet saved sets isFavorite to true and adds the id, so showApps stars it again next
            // time.
            Set<String> favorites = new HashSet<>(favorites(fragment.requireContext()));
            if (app.isFavorite()) {
                favorites.add(info.getId());
            } else {
                favorites.remove(info.getId());
            }
            prefs(fragment.requireContext()).edit().putStringSet("favorites", favorites).apply();
            fragment.appsAdapter.notifyItemChanged(index);
        }
        return Unit.INSTANCE;
    }
}
