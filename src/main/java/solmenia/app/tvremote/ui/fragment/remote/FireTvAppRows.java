/*
 * Fills and handles the remote's app rows when the connected device is a Fire TV. show() replaces
 * the adapter items with FireTvHelper's apps and remembers the fragment. On the first call the
 * singleton subscribes to EventBus, and afterwards it reruns show() on the main thread whenever
 * new apps are posted. AppListCallback tries onRow() before its own lookup, and onRow() claims
 * only FireTVApp rows.
 */
package solmenia.app.tvremote.ui.fragment.remote;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

import app.config.AppFlags;
import app.firetv.pairing.FireTvConnectKt;
import app.firetv.pairing.FireTvHelper;
import events.FireTVAppsUpdatedEvent;
import solmenia.app.tvremote.model.FireTVApp;
import solmenia.vizio.smartcast.remote.R;
import util.DeviceTypes;

/**
 * The remote's app list when a Fire TV is connected: FireTvHelper.apps, shown again on each
 * FireTVAppsUpdatedEvent. A row opens its app on the TV; its star marks it as a favourite.
 */
public final class FireTvAppRows {
    private static final FireTvAppRows INSTANCE = new FireTvAppRows();
    /**
     * Weak so the long-lived singleton does not keep a destroyed fragment alive; get() then
     * returns null and updates are dropped.
     */
    private WeakReference<RemoteFragment> shownIn = new WeakReference<>(null);

    /** Fills the fragment's app list with the Fire TV's apps; false when no Fire TV is connected. */
    static boolean show(RemoteFragment fragment) {
        ConnectableDevice device = AppFlags.connectedDevice;
        if (device == null || !DeviceTypes.isFireTv(device)) {
            return false;
        }
        // EventBus rejects a second register of the same subscriber, so it is registered once and
        // stays registered.
        if (!EventBus.getDefault().isRegistered(INSTANCE)) {
            EventBus.getDefault().register(INSTANCE);
        }
        INSTANCE.shownIn = new WeakReference<>(fragment);
        List<Object> items = fragment.appsAdapter.items;
        items.clear();
        // appInfos is emptied so AppListCallback finds no Android TV app on these rows. The header
        // string is added only when there are apps, so an empty list shows no rows at all.
        fragment.appInfos.clear();
        if (!FireTvHelper.INSTANCE.getApps().isEmpty()) {
            items.add(fragment.getString(R.string.apps));
        }
        items.addAll(FireTvHelper.INSTANCE.getApps());
        fragment.appsAdapter.notifyDataSetChanged();
        return true;
    }

    /** A row callback (mode 1 open, 2 star) for a Fire TV row; false for any other row. */
    static boolean onRow(RemoteFragment fragment, int index, int mode) {
        List<Object> items = fragment.appsAdapter.items;
        Object item = index >= 0 && index < items.size() ? items.get(index) : null;
        if (!(item instanceof FireTVApp)) {
            return false;
        }
        FireTVApp app = (FireTVApp) item;
        if (mode == 1) {
            FireTvConnectKt.openFireTvApp(app.getAppId());
        } else {
            app.setFavorite(!app.isFavorite());
            fragment.appsAdapter.notifyItemChanged(index);
        }
        return true;
    }

    /** Posted from the thread that loaded the apps. */
    @Subscribe
    public void onAppsUpdated(FireTVAppsUpdatedEvent event) {
        // Hops to the main thread because the adapter may only be changed there; the view check
        // skips a fragment whose view was destroyed.
        new Handler(Looper.getMainLooper()).post(() -> {
            RemoteFragment fragment = shownIn.get();
            if (fragment != null && fragment.getView() != null) {
                show(fragment);
            }
        });
    }
}
