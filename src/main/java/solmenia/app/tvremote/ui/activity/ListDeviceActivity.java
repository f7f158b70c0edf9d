/*
 * Starts discovery in onCreate and arms a timeout that hides the searching status and runs the
 * dialog task; search restarts both. A found device is added unless one with the same IP and name
 * is already listed. connectDevice sends a Fire TV through connectFireTv and every other TV
 * through connect, which follows one attempt at a time with a ConnectionListener. That listener
 * shows the pairing dialog for the pairing type, and on failure it either reports or retries up to
 * MAX_RETRIES times. A success stores the device in AppFlags and finishes with RESULT_OK.
 */
package solmenia.app.tvremote.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

import app.callbacks.DeviceConnectHandler;
import app.callbacks.DeviceListDialogTask;
import app.callbacks.DeviceListTask;
import app.callbacks.DeviceRetryTask;
import app.callbacks.MultiActionHandler;
import app.config.AppFlags;
import app.databinding.SearchingBinding;
import app.discovery.DeviceDiscovery;
import app.firetv.pairing.FireTvConnectKt;
import app.firetv.pairing.FireTvHelper;
import app.gdrive.ListDeviceViewModel;
import app.tvremote.ui.DeviceAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import solmenia.vizio.smartcast.remote.R;
import sony.PairingRegistry;
import util.DeviceTypes;

/**
 * Searches the network for TVs, lists them, and connects (and pairs) the one tapped. The screen
 * closes once a TV is connected; MainActivity then follows it.
 */
public final class ListDeviceActivity extends AppCompatActivity implements DiscoveryManagerListener {
    /** How long a search runs before "no TV found" shows. */
    public static final long SEARCH_TIME_MS = 5000;
    /** Failed connections (no answer) are tried again this many times. */
    public static final int MAX_RETRIES = 2;
    /** The error code a TV (webOS) answers a wrong PIN with. */
    public static final int WRONG_PIN = 1001;

    public SearchingBinding binding;
    public DeviceAdapter deviceAdapter;
    public DeviceDiscovery discoveryManager;
    public Dialog pairingDialog;
    public Dialog pairingCodeDialog;
    private ListDeviceViewModel listDeviceViewModel;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs once unless removed; search and onDestroy remove it first, so only one timeout is ever
     * pending.
     */
    private final Runnable searchTimeout = () -> {
        listDeviceViewModel.showStatus.setValue(false);
        new DeviceListDialogTask(this, 0).run();
    };
    /**
     * Set together in connect. done clears connectingDevice only, and onDestroy detaches whatever
     * listener is current.
     */
    private ConnectableDevice connectingDevice;
    private ConnectionListener connectionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new SearchingBinding(getLayoutInflater().inflate(R.layout.searching, null));
        setContentView(binding.getRoot());
        listDeviceViewModel = new ViewModelProvider(this).get(ListDeviceViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(listDeviceViewModel);
        deviceAdapter = new DeviceAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(deviceAdapter);
        binding.closeButton.setOnClickListener(v -> finish());
        // Tapping "no TV found" searches again.
        binding.messageText.setOnClickListener(v -> search());
        discoveryManager = new DeviceDiscovery(this, this);
        discoveryManager.startDiscovery();
        handler.postDelayed(searchTimeout, SEARCH_TIME_MS);
    }

    /** A new search: the list is emptied and discovery asked again. */
    public void search() {
        new DeviceListDialogTask(this, 1).run();
        listDeviceViewModel.showEmpty.setValue(false);
        listDeviceViewModel.showStatus.setValue(true);
        new DeviceListDialogTask(this, 2).run();
        // Removing before posting restarts the full SEARCH_TIME_MS from now; otherwise an earlier
        // timeout could end the new search early.
        handler.removeCallbacks(searchTimeout);
        handler.postDelayed(searchTimeout, SEARCH_TIME_MS);
    }

    @Override
    protected void onDestroy() {
        // Clears every pending timeout and retry on this handler, so none runs on a destroyed
        // activity, and detaches the current listener so the device stops calling back.
        handler.removeCallbacksAndMessages(null);
        discoveryManager.stopDiscovery();
        if (connectingDevice != null) {
            connectingDevice.removeListener(connectionListener);
        }
        super.onDestroy();
    }

    public ListDeviceViewModel getListDeviceViewModel() {
        return listDeviceViewModel;
    }

    // ---- discovery

    @Override
    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
        // A device counts as listed only when both IP address and friendly name match, so the same
        // IP with a different name is added as a separate row.
        for (ConnectableDevice shown : deviceAdapter.devices) {
            if (shown.getIpAddress().equals(device.getIpAddress()) && shown.getFriendlyName().equals(device.getFriendlyName())) {
                return;
            }
        }
        deviceAdapter.devices.add(device);
        // Only the new last row is announced, so the rows above keep their positions.
        deviceAdapter.notifyItemInserted(deviceAdapter.devices.size() - 1);
        new DeviceListDialogTask(this, 0).run();
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {
        new DeviceListTask(this, device, 0).run();
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
        new DeviceListTask(device, this).run();
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
        // Runs the same task as the search timeout but leaves showStatus and the pending timeout
        // as they are.
        new DeviceListDialogTask(this, 0).run();
    }

    // ---- connecting

    /** Connects the tapped TV; a Sony TV's result goes through the renderer handling. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void connectDevice(ConnectableDevice device) {
        AppFlags.connecting = true;
        // A Fire TV never reaches connect, so no ConnectionListener, pairing dialog or retry
        // applies to it.
        if (DeviceTypes.isFireTv(device)) {
            FireTvConnectKt.connectFireTv(this, device.getIpAddress(), (Function2) new DeviceConnectHandler(this, device));
            return;
        }
        // The two DeviceConnectHandler constructors differ only in argument order; putting the
        // device first selects the Sony handling.
        Function2 result = DeviceTypes.isSony(device) ? new DeviceConnectHandler(device, this)
                : new DeviceConnectHandler(this, device);
        connect(device, result, 0);
    }

    /** A retry after a connection that got no answer. */
    public void retryConnect(int attempt, ConnectableDevice device) {
        Ref.ObjectRef<ConnectableDevice> ref = new Ref.ObjectRef<>();
        ref.element = device;
        connect(device, new MultiActionHandler(0, this, ref), attempt);
    }

    /** The last retry starts from a closed connection. */
    public void retryAfterFailure(int attempt, ConnectableDevice device) {
        device.disconnect();
        retryConnect(attempt, device);
    }

    private void connect(ConnectableDevice device, Function2<Object, Object, Object> result, int attempt) {
        // Only one attempt is followed at a time: the previous device's listener is removed first,
        // so a late callback from an abandoned attempt cannot fire its result.
        if (connectingDevice != null) {
            connectingDevice.removeListener(connectionListener);
        }
        connectingDevice = device;
        // The attempt number kept here is what onConnectionFailed compares with MAX_RETRIES.
        connectionListener = new ConnectionListener(device, result, attempt);
        device.addListener(connectionListener);
        device.connect();
    }

    public void onDeviceConnected(ConnectableDevice device) {
        // The device is stored before finishing, so whatever reads AppFlags after RESULT_OK finds
        // it.
        AppFlags.setDevice(device);
        setResult(RESULT_OK);
        finish();
    }

    /** A Sony TV that runs Android TV: MainActivity connects it through Android TV's PIN pairing. */
    public void useAndroidTvInstead(ConnectableDevice device) {
        new AlertDialog.Builder(this).setTitle(R.string.notice).setMessage(R.string.use_android_tv)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The device is handed on as if connected, with its pairing type switched to
                    // PIN_CODE; Cancel leaves the device and this screen as they were.
                    device.setPairingType(DeviceService.PairingType.PIN_CODE);
                    onDeviceConnected(device);
                })
                .setNegativeButton(R.string.cancel, null).create().show();
    }

    private void dismissPairing() {
        // A dialog is dismissed only when it exists and is showing, so a call with no dialog open,
        // or a second call, does nothing.
        if (pairingDialog != null && pairingDialog.isShowing()) {
            pairingDialog.dismiss();
        }
        if (pairingCodeDialog != null && pairingCodeDialog.isShowing()) {
            pairingCodeDialog.dismiss();
        }
    }

    /** Follows one connection attempt and hands its result on. */
    private final class ConnectionListener implements ConnectableDeviceListener {
        final ConnectableDevice device;
        final Function2<Object, Object, Object> result;
        final int attempt;

        ConnectionListener(ConnectableDevice device, Function2<Object, Object, Object> result, int attempt) {
            this.device = device;
            this.result = result;
            this.attempt = attempt;
        }

        /**
         * Runs at the end of every attempt, whether it succeeds or fails. It detaches this
         * listener and clears connectingDevice only if it still points here, because a newer
         * attempt may have replaced it. It also closes any pairing dialog.
         */
        private void done() {
            device.removeListener(this);
            if (connectingDevice == device) {
                connectingDevice = null;
            }
            dismissPairing();
        }

        @Override
        public void onDeviceReady(ConnectableDevice device) {
            done();
            result.invoke(true, null);
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {
        }

        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType type) {
            // When the activity is closing, no dialog is shown and the attempt stays open.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (type == DeviceService.PairingType.FIRST_SCREEN) {
                // FIRST_SCREEN gets the waiting dialog, which can call device.disconnect; no key
                // is sent from the phone on this path.
                pairingDialog = MainActivity.createPairingDialog(ListDeviceActivity.this, device::disconnect);
                pairingDialog.show();
            } else if (type != DeviceService.PairingType.NONE && DeviceTypes.isSony(device)) {
                // A Sony TV's PIN registers this phone with it (sony.PairingRegistry); then it connects.
                PairingRegistry.discoveryManager = discoveryManager;
                // On success the device is connected again, and this same listener goes on
                // following it; on failure the attempt ends and the error goes to the result. The
                // lambda returns Unit because it is a Kotlin Function2.
                pairingCodeDialog = FireTvHelper.INSTANCE.pinDialog(ListDeviceActivity.this, device.getIpAddress(), (paired, error) -> {
                    if ((Boolean) paired) {
                        device.connect();
                    } else {
                        done();
                        result.invoke(false, error);
                    }
                    return Unit.INSTANCE;
                }, true);
                pairingCodeDialog.show();
            } else if (type != DeviceService.PairingType.NONE) {
                // Other pairing types send the typed code with sendPairingKey, and the dialog can
                // disconnect instead.
                pairingCodeDialog = MainActivity.createPairingCodeDialog(ListDeviceActivity.this,
                        device::sendPairingKey, device::disconnect);
                pairingCodeDialog.show();
            }
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
        }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            // done runs first, so a retry starts with no listener attached and connect adds a
            // fresh one.
            done();
            // A wrong PIN (except on Sony) is reported with a null error and never retried. Code 0
            // with attempts left is retried. Anything else goes to the result with its error. The
            // retry's last argument is 0 while attempt + 1 is below MAX_RETRIES and 1 otherwise:
            // with MAX_RETRIES 2, attempt 0 posts 0, attempt 1 posts 1, and at attempt 2 no retry
            // is posted.
            if (error.getCode() == WRONG_PIN && !DeviceTypes.isSony(device)) {
                // A Sony TV's wrong PIN is told by its renderer handling.
                if (!isFinishing() && !isDestroyed()) {
                    // The dialog task is skipped when the activity is closing, but the result is
                    // still invoked.
                    new DeviceListDialogTask(ListDeviceActivity.this, 4).run();
                }
                result.invoke(false, null);
            } else if (error.getCode() == 0 && attempt < MAX_RETRIES) {
                // No answer: tried again in a second, the last time from a closed connection.
                handler.postDelayed(new DeviceRetryTask(ListDeviceActivity.this, device, attempt,
                        attempt + 1 < MAX_RETRIES ? 0 : 1), 1000);
            } else {
                // This branch also takes a Sony wrong PIN and code 0 once the attempts are used
                // up.
                result.invoke(false, error);
            }
        }
    }
}
