/*
 * Runs one of several deferred UI actions on a device-list activity, chosen by the mode fixed at
 * construction. Each branch reads the activity's deviceAdapter or discoveryManager field when the
 * task runs, not when it is built, so it acts on whatever state the activity holds at that moment.
 * The adapter branches throw UninitializedPropertyAccessException if the adapter field is still
 * null. The discovery branches do nothing in that case.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import analytics.AnalyticsManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.ListDeviceActivity;
import solmenia.vizio.smartcast.remote.R;

import java.util.ArrayList;

import app.discovery.DeviceDiscovery;
import app.tvremote.ui.DeviceAdapter;
import util.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceListDialogTask implements Runnable {
    /**
     * Selects the branch run() takes. Values 0 to 3 have their own branches, and every other value
     * falls through to the wrong-PIN dialog.
     */
    public final int mode;
    /**
     * Activity whose adapter, view model and discovery manager the branches use; the dialog branch
     * also uses it as the Context.
     */
    public final ListDeviceActivity activity;

    public DeviceListDialogTask(ListDeviceActivity listDeviceActivity, int mode) {
        this.mode = mode;
        this.activity = listDeviceActivity;
    }

    // mode 0 updates the empty state, 1 clears the list, 2 and 3 refresh discovery, any other mode shows the wrong PIN dialog
    @Override
    public final void run() {
        int i = this.mode;
        ListDeviceActivity this$0 = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                DeviceAdapter deviceAdapter = this$0.deviceAdapter;
                if (deviceAdapter != null) {
                    // Empty is computed from the adapter's item count at run time, so it reflects
                    // any removals made before this task ran. With 0 items, showEmpty is set to
                    // true and the event is logged; with 3 items it is set to false and nothing is
                    // logged.
                    final boolean empty = deviceAdapter.getItemCount() == 0;
                    this$0.getListDeviceViewModel().showEmpty.setValue(Boolean.valueOf(empty));
                    if (empty) {
                        // The event name comes from the fixed key passed through
                        // StringUtils.truncate and is logged with an empty Bundle.
                        String truncate = StringUtils.truncate(40, 19, "zz_device_not_found", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                        Bundle bundle = new Bundle();
                        RemoteApplication remoteApplication = RemoteApplication.instance;
                        FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().firebaseAnalytics;
                        // Analytics must be initialised before an empty list is reported; a null
                        // firebaseAnalytics field throws instead of skipping the event.
                        if (firebaseAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                        firebaseAnalytics.logEvent(truncate, bundle);
                        return;
                    }
                    return;
                }
                // Reached only when deviceAdapter is null, so the task fails loudly rather than
                // leaving the empty state unchanged.
                Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                DeviceAdapter deviceAdapter2 = this$0.deviceAdapter;
                if (deviceAdapter2 != null) {
                    ((ArrayList) deviceAdapter2.devices).clear();
                    deviceAdapter2.notifyDataSetChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                throw null;
            case 2:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                DeviceDiscovery discoveryManager2 = this$0.discoveryManager;
                // A missing discovery manager is tolerated, unlike a missing adapter; the refresh
                // is simply skipped.
                if (discoveryManager2 != null) {
                    discoveryManager2.refresh();
                    return;
                }
                return;
            // Does exactly what mode 2 does, under a separate mode number.
            case 3:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                DeviceDiscovery discoveryManager22 = this$0.discoveryManager;
                if (discoveryManager22 != null) {
                    discoveryManager22.refresh();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The OK button has a null listener, so tapping it only dismisses the dialog; the
                // title and message come from string resources of the activity.
                Dialog create = new AlertDialog.Builder(this$0).setTitle(this$0.getString(R.string.error)).setMessage(this$0.getString(R.string.wrong_pin)).setPositiveButton(this$0.getString(R.string.ok), null).create();
                Intrinsics.checkNotNullExpressionValue(create, "Builder(this@ListDeviceA…                .create()");
                create.show();
                return;
        }
    }
}
