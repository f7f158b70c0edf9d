/*
 * Drives the remote screen. Three remote layouts are inflated side by side into one container and
 * wired to the connected device, and a list below them shows the TV's apps. Buttons reach the
 * device in two ways: through ConnectSDK capabilities, looked up on AppFlags.connectedDevice at
 * each press, or through MainActivity.sendKey via activityHost. The view model's type flags set
 * each binding's state, and every layout's type switch writes back to that same view model. Held
 * volume and channel keys repeat through a chain of RemoteKeyRepeatTask posts on one main-thread
 * Handler, which every release and onPause cancel.
 */
package solmenia.app.tvremote.ui.fragment.remote;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.connectsdk.core.AppInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.VolumeControl;

import java.util.ArrayList;
import java.util.List;

import app.config.AppFlags;
import app.control.listeners.ExternalInputListCallback;
import app.control.listeners.MuteToggleListener;
import app.control.listeners.ThreeDModeToggleListener;
import app.databinding.RemoteControlBinding;
import app.databinding.RemoteControlBinding3;
import app.databinding.RemoteControlLayoutBinding;
import app.firetv.pairing.FireTvConnectKt;
import app.firetv.pairing.FireTvHelper;
import app.gdrive.RemoteControlViewModel;
import app.tvremote.ui.DeviceListAdapter;
import control.ActivityHost;
import control.KeySender;
import e6.TextInputDialogFragment;
import inputs.InputListConsumer;
import model.KeyEventType;
import remote.keys.KeyActionHandler;
import remote.keys.RemoteKeyClickListener;
import remote.keys.RemoteKeyRepeatTask;
import solmenia.app.tvremote.model.AndroidTVApp;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.vizio.smartcast.remote.R;
import util.DeviceTypes;

/** The remote screen: the three remote layouts (the type switch picks one shown) and the TV's apps; held keys repeat. */
public final class RemoteFragment extends Fragment {
    public static int REQUEST_CODE;
    /**
     * These are the delay before a held key starts repeating and the gap between repeats, in
     * milliseconds. Holding a key for 1 s gives runs at 500, 650, 800 and 950 ms, and the click on
     * release then sends nothing more.
     */
    static final long LONG_PRESS_MS = 500L, REPEAT_MS = 150L;

    /**
     * Set only when the host activity implements ActivityHost, and cleared on detach; sendKey and
     * onInput do nothing while it is null.
     */
    public ActivityHost activityHost;
    public boolean isLongPress;
    public RemoteControlBinding remoteBinding;
    public RemoteControlLayoutBinding layoutBinding;
    public RemoteControlBinding3 remoteBinding3;
    public DeviceListAdapter appsAdapter;
    /** The TV's apps, at the adapter position of their row (null for the header). */
    public final List<AppInfo> appInfos = new ArrayList<>();
    /**
     * Main-looper Handler used only for the key repeat posts, so removeCallbacksAndMessages(null)
     * cancels exactly those.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RemoteControlViewModel viewModel;
    /**
     * The action whose key is held now, or 0 once it is released; repeat() reposts only for this
     * action.
     */
    private int heldAction;

    public RemoteControlViewModel getViewModel() {
        // Created on first use because listeners and observers may ask for it at any point; the
        // provider scopes it to this fragment.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(RemoteControlViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActivityHost) {
            activityHost = (ActivityHost) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityHost = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_remote, container, false);
        ViewGroup remotes = root.findViewById(R.id.remote_container);
        // The three layouts are attached to the same container and stay inflated for the whole
        // view lifetime; the bindings' state variables change what each one shows.
        remoteBinding = DataBindingUtil.inflate(inflater, R.layout.remote_control, remotes, true, null);
        layoutBinding = DataBindingUtil.inflate(inflater, R.layout.remote_control_layout, remotes, true, null);
        remoteBinding3 = DataBindingUtil.inflate(inflater, R.layout.remote_control3, remotes, true, null);
        RecyclerView apps = root.findViewById(R.id.recycler_apps);
        apps.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The adapter gets the mode 1 and mode 2 row callbacks; mode 0 is kept for the getAppList
        // reply in loadApps.
        appsAdapter = new DeviceListAdapter(new ArrayList<>(), new AppListCallback(this, 1), new AppListCallback(this, 2));
        apps.setAdapter(appsAdapter);
        wireRemote(remoteBinding);
        wireLayoutRemote(layoutBinding);
        wireRemote3(remoteBinding3);
        return root;
    }

    private void wireRemote(RemoteControlBinding b) {
        b.btnPower.setOnClickListener(new RemoteKeyClickListener(this, 0));
        b.btnInput.setOnClickListener(new RemoteKeyClickListener(this, 1));
        // A long press on input opens the input picker instead of the tap action; returning true
        // keeps the click from also firing.
        b.btnInput.setOnLongClickListener(v -> {
            onInput();
            return true;
        });
        b.btnUp.setOnClickListener(new RemoteKeyClickListener(this, 2));
        b.btnDown.setOnClickListener(new RemoteKeyClickListener(this, 3));
        b.btnLeft.setOnClickListener(new RemoteKeyClickListener(this, 4));
        b.btnRight.setOnClickListener(new RemoteKeyClickListener(this, 5));
        b.btnSelect.setOnClickListener(new RemoteKeyClickListener(this, 6));
        b.btnInstantReplay.setOnClickListener(new RemoteKeyClickListener(this, 7));
        b.btnBack.setOnClickListener(v -> sendKey(2));
        b.btnHome.setOnClickListener(v -> sendKey(1));
        b.btnPlay.setOnClickListener(v -> sendKey(10));
        // On these layouts, rewind and forward send one combined down-up event per tap; the third
        // layout gives the same handlers to its keys' touch reporting instead.
        b.btnRewind.setOnClickListener(v -> new KeyActionHandler(this, 0).invoke(KeyEventType.KEY_DOWN_UP));
        b.btnFwd.setOnClickListener(v -> new KeyActionHandler(this, 1).invoke(KeyEventType.KEY_DOWN_UP));
        repeatKey(b.btnVolUp, 1);
        repeatKey(b.btnVolDown, 2);
        repeatKey(b.btnMute, 5);
        b.btnKeyboard.setOnClickListener(v -> showKeyboard());
        b.btnNetflix.setOnClickListener(v -> openFireTvApp(FireTvHelper.INSTANCE.getNetflixPackage()));
        b.btnYoutube.setOnClickListener(v -> openFireTvApp(FireTvHelper.INSTANCE.getYoutubePackage()));
        // Each of the three layouts has its own type switch; all three share onTypePicked and are
        // kept in step by showType.
        onTypePicked(b.segmentedType);
    }

    private void wireLayoutRemote(RemoteControlLayoutBinding b) {
        b.btnPower.setOnClickListener(new RemoteKeyClickListener(this, 0));
        b.btnUp.setOnClickListener(new RemoteKeyClickListener(this, 2));
        b.btnDown.setOnClickListener(new RemoteKeyClickListener(this, 3));
        b.btnLeft.setOnClickListener(new RemoteKeyClickListener(this, 4));
        b.btnRight.setOnClickListener(new RemoteKeyClickListener(this, 5));
        b.btnEnter.setOnClickListener(new RemoteKeyClickListener(this, 6));
        b.btnHome.setOnClickListener(v -> sendKey(1));
        // Digit i is sent as KeyControl.KeyCode.values()[i], so this relies on the first ten
        // constants of that enum being the digits 0 to 9 in order.
        View[] digits = {b.btn0, b.btn1, b.btn2, b.btn3, b.btn4, b.btn5, b.btn6, b.btn7, b.btn8, b.btn9};
        for (int i = 0; i < digits.length; i++) {
            KeyControl.KeyCode code = KeyControl.KeyCode.values()[i];
            // The vibration comes only when the device offers KeyControl, so a tap with nothing
            // connected gives no feedback.
            digits[i].setOnClickListener(v -> {
                KeyControl keys = capability(KeyControl.class);
                if (keys != null) {
                    KeySender.vibrate(requireActivity());
                    keys.sendKeyCode(code, null);
                }
            });
        }
        b.btnPlay.setOnClickListener(v -> media(0));
        b.btnPause.setOnClickListener(v -> media(1));
        b.btnStop.setOnClickListener(v -> media(2));
        b.btnRewind.setOnClickListener(v -> new KeyActionHandler(this, 0).invoke(KeyEventType.KEY_DOWN_UP));
        b.btnFwd.setOnClickListener(v -> new KeyActionHandler(this, 1).invoke(KeyEventType.KEY_DOWN_UP));
        repeatKey(b.btnVolUp, 1);
        repeatKey(b.btnVolDown, 2);
        repeatKey(b.btnChUp, 3);
        repeatKey(b.btnChDown, 4);
        repeatKey(b.btnMute, 5);
        // This layout's state is fixed here: its bottom button is the 3D toggle, the nav block
        // stays hidden and the touchpad is off. Only its top bar and controls change later,
        // through the observers in onViewCreated.
        b.setBottomLabel(getString(R.string.key_3d));
        b.bottomLabelButton.setOnClickListener(v -> on3D());
        b.setPowerOn(true);
        b.setBottomVisible(true);
        b.setNavVisible(false);
        b.setTouchpadActive(false);
        b.btnNetflix.setOnClickListener(v -> openFireTvApp(FireTvHelper.INSTANCE.getNetflixPackage()));
        b.btnYoutube.setOnClickListener(v -> openFireTvApp(FireTvHelper.INSTANCE.getYoutubePackage()));
        onTypePicked(b.segmentedType);
    }

    private void wireRemote3(RemoteControlBinding3 b) {
        // This layout's keys report press and release themselves, so these handlers get each key
        // event rather than one combined tap.
        b.btnRewind.setOnKeyActionListener(new KeyActionHandler(this, 0));
        b.btnForward.setOnKeyActionListener(new KeyActionHandler(this, 1));
        b.btnLeft.setOnKeyActionListener(new KeyActionHandler(this, 2));
        b.btnRight.setOnKeyActionListener(new KeyActionHandler(this, 3));
        b.btnUp.setOnKeyActionListener(new KeyActionHandler(this, 4));
        b.btnDown.setOnKeyActionListener(new KeyActionHandler(this, 5));
        b.btnHome.setOnKeyActionListener(new KeyActionHandler(this, 6));
        b.btnBack.setOnClickListener(v -> sendKey(2));
        b.btnSelect.setOnClickListener(v -> sendKey(7));
        b.btnMenu.setOnClickListener(v -> sendKey(9));
        b.btnPlaypause.setOnClickListener(v -> sendKey(10));
        b.btnNetflix.setOnClickListener(v -> openFireTvApp(FireTvHelper.INSTANCE.getNetflixPackage()));
        b.btnYoutube.setOnClickListener(v -> openFireTvApp(FireTvHelper.INSTANCE.getYoutubePackage()));
        b.btnPrimeVideo.setOnClickListener(v -> openFireTvApp(FireTvHelper.INSTANCE.getFirebatPackage()));
        onTypePicked(b.segmentedType);
    }

    /** Each layout's type switch picks the layout: position 0, 1, 2 is type 1, 2, 3. */
    private void onTypePicked(SegmentedButtonGroup group) {
        group.setOnPositionChangedListener(position -> {
            // The guard skips a pick that matches the current type, such as one caused by
            // showType's setPosition calls. Example: tapping the third segment gives position 2
            // and sets type 3.
            if (position + 1 != getViewModel().inputType) {
                getViewModel().setControlType(position + 1);
            }
        });
    }

    /** A tap runs the action once; held, RemoteKeyRepeatTask 0 marks a long press after LONG_PRESS_MS and the action repeats every REPEAT_MS. */
    private void repeatKey(View view, int action) {
        view.setOnClickListener(v -> {
            // The click that ends a long press was already served by the repeats.
            if (isLongPress) {
                isLongPress = false;
            } else {
                // A short tap runs the action once, through the same task the repeats use.
                new RemoteKeyRepeatTask(this, action).run();
            }
        });
        // Returns false so the button still handles the touch itself and delivers the click above.
        view.setOnTouchListener((v, event) -> {
            int type = event.getActionMasked();
            if (type == MotionEvent.ACTION_DOWN) {
                isLongPress = false;
                heldAction = action;
                // Both posts share one delay, so the Handler runs task 0 before the action's first
                // run. That first run then finds isLongPress set and chains the next one through
                // repeat().
                handler.postDelayed(new RemoteKeyRepeatTask(this, 0), LONG_PRESS_MS);
                handler.postDelayed(new RemoteKeyRepeatTask(this, action), LONG_PRESS_MS);
            } else if (type == MotionEvent.ACTION_UP || type == MotionEvent.ACTION_CANCEL) {
                // Clearing heldAction and every pending post ends the chain. A release before 500
                // ms cancels both posts, so only the click's single run happens.
                heldAction = 0;
                handler.removeCallbacksAndMessages(null);
            }
            return false;
        });
    }

    private void repeat(int action) {
        // Reposts only while the long press holds and the same key is still down, so a run from a
        // tap, or from a key already released, schedules nothing.
        if (isLongPress && heldAction == action) {
            handler.postDelayed(new RemoteKeyRepeatTask(this, action), REPEAT_MS);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RemoteControlViewModel vm = getViewModel();
        // Type one switches the first layout's state and also resyncs all three type switches to
        // inputType.
        vm.isTypeOne.observe(getViewLifecycleOwner(), v -> {
            remoteBinding.setSecondaryState(!Boolean.TRUE.equals(v));
            showType();
        });
        vm.isTypeTwo.observe(getViewLifecycleOwner(), v -> layoutBinding.setTopBarVisible(Boolean.TRUE.equals(v)));
        vm.isTypeThree.observe(getViewLifecycleOwner(), v -> remoteBinding3.setAppsVisible(!Boolean.TRUE.equals(v)));
        // Connection state shows or hides the controls of all three layouts together.
        vm.isConnected.observe(getViewLifecycleOwner(), v -> {
            remoteBinding.setPrimaryState((Boolean) v);
            layoutBinding.setControlsVisible((Boolean) v);
            remoteBinding3.setControlsVisible((Boolean) v);
        });
    }

    /** Keeps every layout's type switch on the shown type. */
    private void showType() {
        // inputType 1..3 maps to switch positions 0..2, and each group is set even if it is
        // already there.
        int position = getViewModel().inputType - 1;
        remoteBinding.segmentedType.setPosition(position, false);
        layoutBinding.segmentedType.setPosition(position, false);
        remoteBinding3.segmentedType.setPosition(position, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes back, so the type switches and the app list follow
        // whatever device is connected now.
        getViewModel().refreshState();
        showType();
        loadApps();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops pending repeat posts and the long-press mark, so no key keeps sending after the
        // screen is left mid-press.
        handler.removeCallbacksAndMessages(null);
        isLongPress = false;
    }

    public <T> T capability(Class<T> type) {
        // Returns null when nothing is connected; every caller treats null as not supported and
        // returns without vibrating.
        ConnectableDevice device = AppFlags.connectedDevice;
        return device != null ? device.getCapability(type) : null;
    }

    /** Sends key 1..12 (home, back, up, down, left, right, select, backspace, menu, play/pause, rewind, forward). */
    private void sendKey(int key) {
        // The host is cast to MainActivity; without a host, nothing is sent or vibrated.
        if (activityHost != null) {
            KeySender.vibrate(requireActivity());
            ((MainActivity) activityHost).sendKey(key, KeyEventType.KEY_DOWN_UP);
        }
    }

    /** The remotes' app keys open their app on a connected Fire TV (FireTvHelper names its packages). */
    private void openFireTvApp(String appId) {
        ConnectableDevice device = AppFlags.connectedDevice;
        // Does nothing unless a Fire TV is connected, so these app keys are silent on other
        // devices.
        if (device != null && DeviceTypes.isFireTv(device)) {
            KeySender.vibrate(requireActivity());
            FireTvConnectKt.openFireTvApp(appId);
        }
    }

    private void media(int op) {
        MediaControl control = capability(MediaControl.class);
        if (control == null) {
            return;
        }
        KeySender.vibrate(requireActivity());
        if (op == 0) {
            control.play(null);
        } else if (op == 1) {
            control.pause(null);
        } else {
            control.stop(null);
        }
    }

    public void onVolumeUp() {
        VolumeControl control = capability(VolumeControl.class);
        if (control != null) {
            KeySender.vibrate(requireActivity());
            control.volumeUp(null);
        }
        // Called whether or not a step was sent, so a held key keeps its repeat chain going;
        // repeat() itself decides whether to post again.
        repeat(1);
    }

    public void onVolumeDown() {
        VolumeControl control = capability(VolumeControl.class);
        if (control != null) {
            KeySender.vibrate(requireActivity());
            control.volumeDown(null);
        }
        repeat(2);
    }

    public void onChannelUp() {
        TVControl control = capability(TVControl.class);
        if (control != null) {
            KeySender.vibrate(requireActivity());
            control.channelUp(null);
        }
        repeat(3);
    }

    public void onChannelDown() {
        TVControl control = capability(TVControl.class);
        if (control != null) {
            KeySender.vibrate(requireActivity());
            control.channelDown(null);
        }
        repeat(4);
    }

    /** Mute toggles once per press; holding it does not repeat. */
    public void onMute() {
        VolumeControl control = capability(VolumeControl.class);
        if (control != null) {
            KeySender.vibrate(requireActivity());
            control.getMute(new MuteToggleListener());
        }
    }

    /** Reads the TV's 3D state; ThreeDModeToggleListener sets the opposite. */
    public void on3D() {
        TVControl control = capability(TVControl.class);
        if (control != null) {
            KeySender.vibrate(requireActivity());
            control.get3DEnabled(new ThreeDModeToggleListener());
        }
    }

    public void onPower() {
        PowerControl control = capability(PowerControl.class);
        if (control != null) {
            KeySender.vibrate(requireActivity());
            // The power key only sends powerOff; nothing here turns the TV on.
            control.powerOff(null);
        }
    }

    /** Reads the TV's inputs and lets the user pick one (MainActivityCallback mode 0). */
    public void onInput() {
        ExternalInputControl control = capability(ExternalInputControl.class);
        if (control != null && activityHost != null) {
            KeySender.vibrate(requireActivity());
            control.getExternalInputList(new ExternalInputListCallback(new InputListConsumer((MainActivity) activityHost)));
        }
    }

    public void showKeyboard() {
        if (AppFlags.connectedDevice != null) {
            // Needs only a connected device; the dialog is shown as a child fragment tagged
            // "keyboard".
            new TextInputDialogFragment().show(getChildFragmentManager(), "keyboard");
        }
    }

    /** Asks the connected TV for its apps; AppListCallback mode 0 shows them. */
    public void loadApps() {
        // A connected Fire TV takes over the list. Otherwise the TV's Launcher is asked, and
        // without a Launcher the list is cleared.
        if (FireTvAppRows.show(this)) {
            return;
        }
        Launcher launcher = capability(Launcher.class);
        if (launcher != null) {
            // AppListCallback moves the reply to the UI thread before showing it.
            launcher.getAppList(new AppListCallback(this, 0));
        } else {
            showApps(new ArrayList<>());
        }
    }

    public void showApps(List<AppInfo> apps) {
        List<Object> items = appsAdapter.items;
        items.clear();
        appInfos.clear();
        // A header row goes first and gets a null in appInfos, so both lists keep the same
        // indices. Example: three apps give items [header, a, b, c] and appInfos [null, a, b, c],
        // and a tap on row 2 opens b.
        if (!apps.isEmpty()) {
            items.add(getString(R.string.apps));
            appInfos.add(null);
        }
        for (AppInfo info : apps) {
            // The favourite ids are read from preferences for each app, so a star saved by
            // AppListCallback shows again here.
            boolean favorite = AppListCallback.favorites(requireContext()).contains(info.getId());
            items.add(new AndroidTVApp(info.getId(), info.getName(), info.getId(), favorite));
            appInfos.add(info);
        }
        appsAdapter.notifyDataSetChanged();
    }
}
