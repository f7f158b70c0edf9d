/*
 * Hosts the remote's main screen. It follows one ConnectableDevice taken from
 * AppFlags.connectedDevice under a shared listener, shows that device's connection state in a
 * header, and swaps one fragment per tab into the content area. reloadState runs whenever the
 * chosen device may have changed: it moves the listener, tells the bound AppService's binder to
 * watch the device and starts a connection. The connection's callbacks and the pairing dialogs
 * then feed showConnectionResult and render. Fragments send input back through sendKey,
 * setInputSource and playMedia, which all read AppFlags.connectedDevice at call time and do
 * nothing without one.
 */
package solmenia.app.tvremote.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import ad.AdHelper;
import ads.AdManager;
import app.callbacks.AppServiceConnection;
import app.callbacks.MainActivityCallback;
import app.callbacks.MainActivityTask;
import app.callbacks.PairingTypeHandler;
import app.config.AdsConfig;
import app.config.AppFlags;
import app.config.ControlSettings;
import app.config.PremiumState;
import app.firetv.pairing.FireTvHelper;
import app.gdrive.MainViewModel;
import app.gdrive.PlayMediaLambda;
import control.ActivityHost;
import dialogs.DialogHelper;
import model.KeyEventType;
import model.RemoteKey;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.app.tvremote.service.AppService;
import solmenia.app.tvremote.ui.fragment.googledrive.GoogleDriveFragment;
import solmenia.app.tvremote.ui.fragment.imageonline.ImageOnlineFragment;
import solmenia.app.tvremote.ui.fragment.iptv.IPTVFragment;
import solmenia.app.tvremote.ui.fragment.main.MainMenuFragment;
import solmenia.app.tvremote.ui.fragment.player.PlayerFragment;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;
import solmenia.app.tvremote.ui.fragment.settings.SettingsFragment;
import solmenia.vizio.smartcast.remote.R;
import util.DeviceTypes;

/**
 * The main screen: the chosen TV and its connection, and six tabs (remote, cast menu, IPTV,
 * Google Drive, online images, settings).
 */
public final class MainActivity extends AppCompatActivity implements ActivityHost {
    public static final int TAB_REMOTE = 0;
    public static final int TAB_CAST = 1;
    public static final int TAB_IPTV = 2;
    public static final int TAB_DRIVE = 3;
    public static final int TAB_IMAGE = 4;
    public static final int TAB_SETTINGS = 5;
    /**
     * Indexed by the TAB_ constants above: selectTab highlights TAB_IDS[tab], so the order of
     * these ids must match those constants.
     */
    public static final int[] TAB_IDS = {R.id.tab_remote, R.id.tab_cast, R.id.tab_iptv, R.id.tab_drive,
            R.id.tab_image, R.id.tab_settings};
    /**
     * Request code of the upgrade screen that openUpgrade starts.
     */
    public static final int REQUEST_UPGRADE = 1;

    /** Shown while the TV asks its user to accept this app. */
    public Dialog pairingDialog;
    /** Asks for the PIN the TV shows. */
    public Dialog pairingCodeDialog;
    public MainViewModel viewModel;
    /**
     * Stays -1 until the first selectTab; reloadState rebuilds the tab only when this is 0 or
     * more.
     */
    public int selectedTab = -1;
    public AppServiceConnection serviceConnection;
    /**
     * The device that deviceListener is currently registered on, kept so the listener can be
     * removed when AppFlags.connectedDevice changes or the activity is destroyed.
     */
    private ConnectableDevice listenedDevice;

    /**
     * One listener instance is shared by every device this activity follows, so removeListener can
     * find it again.
     */
    private final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        @Override
        public void onDeviceReady(ConnectableDevice device) {
            new MainActivityTask(MainActivity.this, 0).invoke();
            // Stores the ready device, whose capabilities are now known, before success is
            // reported.
            AppFlags.setDevice(device);
            new MainActivityCallback(MainActivity.this, 1).invoke(true);
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {
            new MainActivityCallback(MainActivity.this, 5).invoke(null);
        }

        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType type) {
            new PairingTypeHandler(MainActivity.this).invoke(type);
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
            // Capabilities can change after connecting, so the device is stored again to keep what
            // AppFlags holds up to date.
            AppFlags.setDevice(device);
        }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            new MainActivityTask(MainActivity.this, 0).invoke();
            showConnectionResult(false);
            // A dialog can't be shown on a finishing or destroyed activity, so the error text is
            // dropped then; the header has already been set to the failed state.
            if (!isFinishing() && !isDestroyed()) {
                DialogHelper.showAlert(MainActivity.this, getString(R.string.error), error.getMessage(), null, null, 40);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The view model must exist before the observer and tab setup below, since render and
        // showConnectionResult read viewModel.connected.
        viewModel = (MainViewModel) new MainActivityTask(this, 9).invoke();
        // The ad manager is one shared instance built with the application context, so it does not
        // keep this activity alive.
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager(getApplicationContext());
        }
        AdManager.instance.loadInterstitial();
        pairingDialog = createPairingDialog(this, this::disconnect);
        // The PIN goes to whichever device is current when OK is pressed; if there is none, the
        // PIN is dropped.
        pairingCodeDialog = createPairingCodeDialog(this, pin -> {
            ConnectableDevice device = AppFlags.connectedDevice;
            if (device != null) {
                device.sendPairingKey(pin);
            }
        }, this::disconnect);
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Copied into a final local so each click lambda keeps its own index.
            final int tab = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(tab));
        }
        findViewById(R.id.btn_connect).setOnClickListener(v -> {
            if (AppFlags.connectedDevice != null) {
                disconnect();
            } else {
                openDeviceList();
            }
        });
        findViewById(R.id.btn_premium).setOnClickListener(v -> openUpgrade());
        // Every change of the connected flag redraws the header.
        viewModel.connected.observe(this, connected -> render());
        selectTab(TAB_REMOTE);
        // Created before bindService. Its binder stays null until the service is bound, and
        // reloadState and disconnect skip watch while it is null.
        serviceConnection = new AppServiceConnection(this);
        bindService(new Intent(this, AppService.class), serviceConnection, BIND_AUTO_CREATE);
        new MainActivityTask(this, 1).invoke();
        // Follows a device that was already chosen before this activity was created.
        if (AppFlags.connectedDevice != null) {
            reloadState(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The upgrade button is hidden for premium users and when the remote config turns
        // subscribing off.
        findViewById(R.id.btn_premium).setVisibility(AdHelper.isPremium(PremiumState.Companion)
                || AdsConfig.Companion.getInstance().disableSubscribe ? View.GONE : View.VISIBLE);
        // The device list chose another TV.
        if (AppFlags.hasDeviceChanged) {
            // Cleared before acting, so each device change is handled once.
            AppFlags.hasDeviceChanged = false;
            new MainActivityTask(this, 3).invoke();
        }
        // A Fire TV's remote service stops after a while: relaunch it when it may have.
        if (AppFlags.connectedDevice != null && DeviceTypes.isFireTv(AppFlags.connectedDevice)) {
            FireTvHelper.INSTANCE.reconnectIfStale(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the device from calling back into this destroyed activity;
        // unbindService pairs with the bindService in onCreate.
        if (listenedDevice != null) {
            listenedDevice.removeListener(deviceListener);
        }
        unbindService(serviceConnection);
        super.onDestroy();
    }

    /** Follows the chosen TV: listens to it, connects it when needed (pairing through the dialogs). */
    public static void reloadState(MainActivity activity) {
        ConnectableDevice device = AppFlags.connectedDevice;
        // Only a device different from the new one loses the listener.
        if (activity.listenedDevice != null && activity.listenedDevice != device) {
            activity.listenedDevice.removeListener(activity.deviceListener);
        }
        activity.listenedDevice = device;
        // Null until the service connection is established; until then the service is not told
        // about this device here.
        AppService.AppServiceBinder binder = activity.serviceConnection.binder;
        if (binder != null) {
            binder.watch(device);
        }
        // The device is null after a disconnect; then only the header and the tab are refreshed.
        if (device != null) {
            device.addListener(activity.deviceListener);
            // A Fire TV is paired through its own API by the device list.
            if (!device.isConnected() && !DeviceTypes.isFireTv(device)) {
                device.connect();
            }
        }
        // The header shows AppFlags' connection state at once; deviceListener updates it when
        // connecting finishes or fails.
        activity.showConnectionResult(AppFlags.isConnected());
        // The shown tab is made again for the new TV.
        if (activity.selectedTab >= 0) {
            activity.selectTab(activity.selectedTab);
        }
    }

    public void openDeviceList() {
        startActivity(new Intent(this, ListDeviceActivity.class));
    }

    /** Opens the upgrade screen of the remote config's design type (0 plans, 1 options, 2 trial switch). */
    public void openUpgrade() {
        // Any design value other than 1 or 2, such as 0 or an unknown 3, opens the plans screen.
        long design = AdsConfig.Companion.getInstance().upgradeDesignType;
        startActivityForResult(new Intent(this, design == 1 ? UpgradePremiumOptionsActivity.class
                : design == 2 ? UpgradePremiumSwitchActivity.class : UpgradePremiumActivity.class), REQUEST_UPGRADE);
    }

    /** Drops the TV: it is disconnected and the connection state is cleared. */
    public void disconnect() {
        ConnectableDevice device = AppFlags.connectedDevice;
        if (device != null) {
            // The listener is removed before disconnecting, so this deliberate drop does not reach
            // onDeviceDisconnected.
            device.removeListener(deviceListener);
            device.disconnect();
        }
        // Cleared so that a later reloadState has no old device to unregister.
        listenedDevice = null;
        AppService.AppServiceBinder binder = serviceConnection.binder;
        if (binder != null) {
            binder.watch(null);
        }
        new MainActivityTask(this, 4).invoke();
    }

    public void showConnectionResult(boolean connected) {
        // The header is rendered right away, and again by the connected observer whenever the
        // value changes.
        viewModel.connected.setOrPostValue(connected);
        render();
    }

    private void render() {
        ConnectableDevice device = AppFlags.connectedDevice;
        TextView name = findViewById(R.id.textview_device);
        // Three states: no device; connected, showing its name; or chosen but not yet connected,
        // showing "connecting to" its name. A null flag counts as not connected.
        if (device == null) {
            name.setText(R.string.not_connected);
        } else if (Boolean.TRUE.equals(viewModel.connected.getValue())) {
            name.setText(device.getFriendlyName());
        } else {
            name.setText(getString(R.string.connecting_to, device.getFriendlyName()));
        }
        ((Button) findViewById(R.id.btn_connect)).setText(device == null ? R.string.connect : R.string.disconnect);
    }

    public void selectTab(int tab) {
        Fragment fragment;
        // A new fragment is built on every call, so reselecting a tab or reloading for a new
        // device starts it fresh. Any value outside 1 to 5, TAB_REMOTE included, gives the remote.
        switch (tab) {
            case TAB_CAST:
                fragment = new MainMenuFragment();
                break;
            case TAB_IPTV:
                fragment = new IPTVFragment();
                break;
            case TAB_DRIVE:
                fragment = new GoogleDriveFragment();
                break;
            case TAB_IMAGE:
                fragment = new ImageOnlineFragment();
                break;
            case TAB_SETTINGS:
                fragment = new SettingsFragment();
                break;
            default:
                fragment = new RemoteFragment();
                break;
        }
        // Stored as given: an out-of-range tab such as 9 shows the remote with no tab button
        // highlighted.
        selectedTab = tab;
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == tab);
        }
        openScreen(fragment);
    }

    /** Shows a screen in the content area. */
    public void openScreen(Fragment fragment) {
        // commitNow attaches the fragment before returning, and nothing is put on the back stack,
        // so Back does not return to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNow();
    }

    /**
     * Sends a key of the touch remote (1 home, 2 back, 3 up, 4 down, 5 left, 6 right, 7 select,
     * 10 play/pause, 11 rewind, 12 forward).
     */
    public void sendKey(int key, KeyEventType type) {
        ConnectableDevice device = AppFlags.connectedDevice;
        // Keys go to the device current at call time; with none, the key is ignored.
        if (device == null) {
            return;
        }
        // Fire TVs get every event type, so they see presses and releases separately.
        if (DeviceTypes.isFireTv(device)) {
            FireTvHelper.INSTANCE.sendKey(key, type);
            return;
        }
        // Other TVs take a key as one press: the press goes out on its down (or whole tap).
        if (type == KeyEventType.KEY_UP) {
            return;
        }
        // Either capability is null when the TV lacks it; the matching keys then do nothing and no
        // error is shown.
        KeyControl keys = device.getCapability(KeyControl.class);
        MediaControl media = device.getCapability(MediaControl.class);
        if (key == 11 || key == 12) {
            if (media != null) {
                if (key == 11) {
                    media.rewind(null);
                } else {
                    media.fastForward(null);
                }
            }
        } else if (key == 10) {
            if (media != null) {
                // Pauses while playing, else (an unknown state too) plays.
                media.getPlayState(new MediaControl.PlayStateListener() {
                    @Override
                    public void onSuccess(Object state) {
                        if (state == MediaControl.PlayStateStatus.Playing) {
                            media.pause(null);
                        } else {
                            media.play(null);
                        }
                    }

                    @Override
                    public void onError(ServiceCommandError error) {
                        // When the play state can't be read, the key plays rather than doing
                        // nothing.
                        media.play(null);
                    }
                });
            }
        } else if (keys != null) {
            switch (key) {
                case 1:
                    keys.home(null);
                    break;
                case 2:
                    keys.back(null);
                    break;
                case 3:
                    keys.up(null);
                    break;
                case 4:
                    keys.down(null);
                    break;
                case 5:
                    keys.left(null);
                    break;
                case 6:
                    keys.right(null);
                    break;
                case 7:
                    keys.ok(null);
                    break;
                // Unlisted numbers, such as 8, 9 or 13, send nothing.
                default:
                    break;
            }
        }
    }

    /**
     * Same as sendKey; both names lead to one path.
     */
    public void sendKeyEvent(int key, KeyEventType type) {
        sendKey(key, type);
    }

    /**
     * Sends a remote key or switches the TV's input. {@code haptic}: the phone vibrates unless the
     * user turned that off; {@code reportError}: a failure is shown.
     */
    public void setInputSource(RemoteKey key, boolean haptic, boolean reportError) {
        ConnectableDevice device = AppFlags.connectedDevice;
        if (device == null) {
            return;
        }
        ControlSettings settings = com.bumptech.glide.manager.m_2.f();
        // With no settings object there is no vibration, even when haptic is true.
        if (haptic && settings != null && !settings.a(boolean.class, "disable_vibrate")) {
            getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        // Without reportError the listener is null, so the results of the commands below are
        // dropped.
        ResponseListener<Object> listener = !reportError ? null : new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onError(ServiceCommandError error) {
                if (!isFinishing() && !isDestroyed()) {
                    DialogHelper.showAlert(MainActivity.this, getString(R.string.error), error.getMessage(), null, null, 40);
                }
            }
        };
        // Read once for the navigation and FIND_REMOTE cases; null when the TV has no key control.
        KeyControl keys = device.getCapability(KeyControl.class);
        switch (key) {
            case POWER_OFF: {
                PowerControl power = device.getCapability(PowerControl.class);
                if (power != null) {
                    power.powerOff(listener);
                }
                return;
            }
            case INTANT_REPLAY: {
                MediaControl media = device.getCapability(MediaControl.class);
                if (media != null) {
                    media.rewind(listener);
                }
                return;
            }
            case UP:
            case DOWN:
            case LEFT:
            case RIGHT:
            case SELECT:
                // Fire TVs take the direction as one whole tap through FireTvHelper rather than
                // through KeyControl.
                if (DeviceTypes.isFireTv(device)) {
                    // FireTvHelper's key numbers: 3 up, 4 down, 5 left, 6 right, 7 select.
                    FireTvHelper.INSTANCE.sendKey(key.ordinal() + 2, KeyEventType.KEY_DOWN_UP);
                } else if (keys != null) {
                    if (key == RemoteKey.UP) {
                        keys.up(listener);
                    } else if (key == RemoteKey.DOWN) {
                        keys.down(listener);
                    } else if (key == RemoteKey.LEFT) {
                        keys.left(listener);
                    } else if (key == RemoteKey.RIGHT) {
                        keys.right(listener);
                    } else {
                        keys.ok(listener);
                    }
                }
                return;
            case FIND_REMOTE:
                if (keys != null) {
                    keys.sendKeyCode(KeyControl.KeyCode.FIND_REMOTE, listener);
                }
                return;
            default:
                // Every other key is taken as an input switch: the part of its constant name after
                // the first five characters, the length of "INPUT", is the label matched against
                // the TV's inputs.
                selectInput(device, key.name().substring("INPUT".length()), listener);
        }
    }

    /** Switches to the TV input whose id or name matches {@code wanted} (e.g. "HDMI1", "TUNER"). */
    private void selectInput(ConnectableDevice device, String wanted, ResponseListener<Object> listener) {
        ExternalInputControl inputs = device.getCapability(ExternalInputControl.class);
        // A TV without input control ignores the request, and the listener is never called.
        if (inputs == null) {
            return;
        }
        inputs.getExternalInputList(new ExternalInputControl.ExternalInputListListener() {
            @Override
            public void onSuccess(Object object) {
                // The first input whose id or name matches wins; with no match nothing is switched
                // and the listener hears nothing.
                for (Object item : (List<?>) object) {
                    ExternalInputInfo info = (ExternalInputInfo) item;
                    if (matches(info.getId(), wanted) || matches(info.getName(), wanted)) {
                        inputs.setExternalInput(info, listener);
                        return;
                    }
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                // A failed list is reported only when setInputSource asked for errors.
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    /**
     * The label is normalised by dropping every character outside A-Z, a-z and 0-9 and
     * upper-casing it in the root locale, so "HDMI 1" and "hdmi-1" both become "HDMI1". wanted is
     * compared as given, and a null label never matches.
     */
    private static boolean matches(String label, String wanted) {
        return label != null && label.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT).equals(wanted);
    }

    /** Casts the list's item at {@code startIndex} to the TV (off the main thread) and shows its controls. */
    public void playMedia(ArrayList<MediaItem> items, int startIndex) {
        // An index outside the list does nothing, and no error is shown.
        if (startIndex >= 0 && startIndex < items.size()) {
            MediaItem item = items.get(startIndex);
            // Each call launches on a new scope with its own Job on the IO dispatcher, so nothing
            // here cancels an earlier cast, and the player screen opens without waiting for the
            // cast.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new PlayMediaLambda(item, null));
            openScreen(PlayerFragment.newInstance(item.getName()));
        }
    }

    /** The "accept on your TV" dialog; Cancel gives up the connection. */
    public static Dialog createPairingDialog(Activity activity, Runnable onCancel) {
        // Not cancelable, so Back or a touch outside can't close it; Cancel is the only way out
        // and runs onCancel.
        return new AlertDialog.Builder(activity).setTitle(R.string.pairing)
                .setMessage(R.string.accept_on_tv)
                .setNegativeButton(R.string.cancel, (dialog, which) -> onCancel.run())
                .setCancelable(false).create();
    }

    /** The PIN dialog: OK hands the typed PIN on, Cancel gives up the connection. */
    public static Dialog createPairingCodeDialog(Activity activity, Consumer<String> onPin, Runnable onCancel) {
        EditText pin = new EditText(activity);
        pin.setId(R.id.edittext_pin);
        // Number-only keyboard for the numeric PIN.
        pin.setInputType(InputType.TYPE_CLASS_NUMBER);
        return new AlertDialog.Builder(activity).setTitle(R.string.pairing)
                .setMessage(R.string.enter_pin).setView(pin)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Spaces around the typed PIN are trimmed before it is handed on.
                    onPin.accept(pin.getText().toString().trim());
                    // The dialog is built once in onCreate and reused, so the field is cleared
                    // after each OK.
                    pin.setText("");
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> onCancel.run())
                .setCancelable(false).create();
    }
}
