// Stands in for the ConnectSDK library (com.connectsdk): one TV service over the stand-in TV's HTTP protocol (standin.StandInTv).
package com.connectsdk.service;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One concrete class serves every capability here; in ConnectSDK, DeviceService is a base class
 * and each TV protocol's subclass implements its own capabilities.
 */
public class DeviceService implements VolumeControl, TVControl, PowerControl, ExternalInputControl,
        TextInputControl, KeyControl, MediaControl, MediaPlayer, Launcher {
    /** The app switches on the ordinal: keep this order. */
    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }

    /** This app's key on the TVs, which remember the clients they paired. */
    private static final String CLIENT = UUID.randomUUID().toString();

    private final String host;
    private final int port;
    private final Map<String, String> info = new HashMap<>();
    private final List<Future<?>> subscriptions = new CopyOnWriteArrayList<>();
    private ConnectableDevice device;
    private PairingType pairingType;
    private volatile boolean connected;
    /** while the TV's user is asked to accept this app; 0 when not waiting */
    private volatile long acceptDeadline;
    /** Commands go out one at a time, in the order sent (its one thread ends when idle). */
    private final ExecutorService commands = new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), Util.EXECUTOR_THREADS);

    private DeviceService(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** Asks host:port for its description (name, service, model, manufacturer, caps); null when nothing answers. */
    public static DeviceService probe(String host, int port) {
        DeviceService service = new DeviceService(host, port);
        try {
            for (String line : service.call("/info").split("\n")) {
                int eq = line.indexOf('=');
                if (eq > 0) service.info.put(line.substring(0, eq), line.substring(eq + 1));
            }
            return service;
        } catch (ServiceCommandError e) {
            return null;
        }
    }

    public String getServiceName() {
        return info.get("service");
    }

    public String getModelName() {
        return info.get("model");
    }

    public String getManufacturer() {
        return info.get("manufacturer");
    }

    /** True when the TV lists this control (e.g. "VolumeControl"). */
    public boolean hasCapability(String capability) {
        return Arrays.asList(String.valueOf(info.get("caps")).split(",")).contains(capability);
    }

    /** True when both describe the TV the same way. */
    public boolean sameAs(DeviceService other) {
        return info.equals(other.info);
    }

    public void setDevice(ConnectableDevice device) {
        this.device = device;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setPairingType(PairingType pairingType) {
        this.pairingType = pairingType;
    }

    /** The listeners then hear onDeviceReady, onPairingRequired (then FIRST_SCREEN waits for the TV's user). */
    public void connect() {
        Util.runInBackground(() -> {
            try {
                String answer = call("/connect", "pairing", pairingType == null ? "" : pairingType.name());
                if ("ready".equals(answer)) {
                    ready();
                    return;
                }
                PairingType type = PairingType.valueOf(answer);
                notifyListeners(l -> l.onPairingRequired(device, this, type));
                if (type != PairingType.FIRST_SCREEN) return;
                acceptDeadline = System.currentTimeMillis() + 60000;
                awaitAccept();
            } catch (ServiceCommandError e) {
                failed(e);
            }
        });
    }

    private void awaitAccept() {
        if (acceptDeadline == 0) return;
        if ("ready".equals(call("/pair"))) {
            ready();
        } else if (System.currentTimeMillis() > acceptDeadline) {
            failed(new ServiceCommandError(408, "pairing timed out"));
        } else {
            Util.EXECUTOR.schedule(() -> {
                try {
                    awaitAccept();
                } catch (ServiceCommandError e) {
                    failed(e);
                }
            }, 300, TimeUnit.MILLISECONDS);
        }
    }

    /** A wrong PIN fails the connection with the TV's code 1001 (message "1001"). */
    public void sendPairingKey(String pairingKey) {
        Util.runInBackground(() -> {
            try {
                if ("ready".equals(call("/pair", "pin", pairingKey))) ready();
            } catch (ServiceCommandError e) {
                failed(e);
            }
        });
    }

    public void disconnect() {
        connected = false;
        acceptDeadline = 0;
        for (Future<?> polling : subscriptions) polling.cancel(false);
        subscriptions.clear();
        send(null, null, "/disconnect");
        notifyListeners(l -> l.onDeviceDisconnected(device));
    }

    private void ready() {
        connected = true;
        acceptDeadline = 0;
        notifyListeners(l -> l.onDeviceReady(device));
    }

    private void failed(ServiceCommandError error) {
        notifyListeners(l -> l.onConnectionFailed(device, error));
    }

    private interface Notice {
        void to(ConnectableDeviceListener listener);
    }

    private void notifyListeners(Notice notice) {
        Util.runOnUI(() -> {
            for (ConnectableDeviceListener listener : device.getListeners()) notice.to(listener);
        });
    }

    private String call(String command, String... params) {
        try {
            StringBuilder url = new StringBuilder("http://" + host + ":" + port + command + "?client=" + CLIENT);
            for (int i = 0; i < params.length; i += 2) {
                url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(5000);
            int status = connection.getResponseCode();
            String body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            // An error body is the TV's error code (e.g. "1001") or a message.
            if (status >= 400) throw new ServiceCommandError(body.matches("\\d+") ? Integer.parseInt(body) : status, body);
            return body;
        } catch (IOException e) {
            throw new ServiceCommandError(0, e.toString());
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }

    private interface Reading {
        Object of(String answer);
    }

    private void send(ResponseListener<Object> listener, Reading reading, String command, String... params) {
        commands.execute(() -> {
            try {
                String answer = call(command, params);
                Object value = reading == null ? answer : reading.of(answer);
                if (listener != null) Util.runOnUI(() -> listener.onSuccess(value));
            } catch (ServiceCommandError e) {
                if (listener != null) Util.runOnUI(() -> listener.onError(e));
            }
        });
    }

    /** Reads a state every second and hands on each new value, until unsubscribed, disconnected or an error. */
    private <T extends ResponseListener<Object>> ServiceSubscription<T> subscribe(T listener, Reading reading,
            String command) {
        if (listener == null) return () -> { };
        Object[] last = {null};
        Future<?> polling = Util.EXECUTOR.scheduleWithFixedDelay(() -> {
            try {
                Object value = reading.of(call(command));
                if (!Objects.equals(value, last[0])) Util.runOnUI(() -> listener.onSuccess(last[0] = value));
            } catch (ServiceCommandError e) {
                Util.runOnUI(() -> listener.onError(e));
                throw e; // ends the polling
            }
        }, 0, 1, TimeUnit.SECONDS);
        subscriptions.add(polling);
        return () -> polling.cancel(false);
    }

    /** "id\tname" lines */
    private static List<String[]> rows(String answer) {
        List<String[]> rows = new ArrayList<>();
        for (String line : answer.split("\n")) if (!line.isEmpty()) rows.add(line.split("\t", 2));
        return rows;
    }

    @Override public void volumeUp(ResponseListener<Object> l) { send(l, null, "/volume/up"); }
    @Override public void volumeDown(ResponseListener<Object> l) { send(l, null, "/volume/down"); }
    @Override public void setVolume(float volume, ResponseListener<Object> l) {
        send(l, null, "/volume/set", "v", String.valueOf(Math.round(volume * 100)));
    }
    @Override public void getVolume(VolumeListener l) { send(l, a -> Integer.parseInt(a) / 100f, "/volume"); }
    @Override public void setMute(boolean on, ResponseListener<Object> l) { send(l, null, "/mute/set", "on", "" + on); }
    @Override public void getMute(MuteListener l) { send(l, Boolean::valueOf, "/mute"); }

    @Override public void channelUp(ResponseListener<Object> l) { send(l, null, "/channel/up"); }
    @Override public void channelDown(ResponseListener<Object> l) { send(l, null, "/channel/down"); }
    @Override public void set3DEnabled(boolean on, ResponseListener<Object> l) { send(l, null, "/3d/set", "on", "" + on); }
    @Override public void get3DEnabled(State3DModeListener l) { send(l, Boolean::valueOf, "/3d"); }
    @Override public void powerOff(ResponseListener<Object> l) { send(l, null, "/power/off"); }

    @Override public void getExternalInputList(ExternalInputListListener l) {
        send(l, a -> {
            List<ExternalInputInfo> inputs = new ArrayList<>();
            for (String[] row : rows(a)) {
                ExternalInputInfo input = new ExternalInputInfo();
                input.setId(row[0]);
                input.setName(row[row.length - 1]);
                inputs.add(input);
            }
            return inputs;
        }, "/inputs");
    }
    @Override public void setExternalInput(ExternalInputInfo input, ResponseListener<Object> l) {
        send(l, null, "/input/set", "id", input.getId());
    }

    @Override public void sendText(String input) { send(null, null, "/text/send", "t", input); }
    @Override public void sendEnter() { send(null, null, "/text/enter"); }
    @Override public void sendDelete() { send(null, null, "/text/delete"); }
    /** answers the text in the TV's field */
    @Override public ServiceSubscription<TextInputStatusListener> subscribeTextInputStatus(TextInputStatusListener l) {
        return subscribe(l, a -> a, "/text");
    }

    @Override public void up(ResponseListener<Object> l) { send(l, null, "/key", "k", "UP"); }
    @Override public void down(ResponseListener<Object> l) { send(l, null, "/key", "k", "DOWN"); }
    @Override public void left(ResponseListener<Object> l) { send(l, null, "/key", "k", "LEFT"); }
    @Override public void right(ResponseListener<Object> l) { send(l, null, "/key", "k", "RIGHT"); }
    @Override public void ok(ResponseListener<Object> l) { send(l, null, "/key", "k", "OK"); }
    @Override public void home(ResponseListener<Object> l) { send(l, null, "/key", "k", "HOME"); }
    @Override public void back(ResponseListener<Object> l) { send(l, null, "/key", "k", "BACK"); }
    @Override public void sendKeyCode(KeyCode code, ResponseListener<Object> l) { send(l, null, "/key", "k", code.name()); }

    private void openMedia(String command, MediaInfo media, boolean loop, LaunchListener l) {
        send(l, a -> new MediaLaunchObject(new LaunchSession(this), this), command,
                "url", media.getUrl(), "mime", Objects.toString(media.getMimeType(), ""),
                "title", Objects.toString(media.getTitle(), ""), "loop", "" + loop);
    }
    @Override public void displayImage(MediaInfo media, LaunchListener l) { openMedia("/media/image", media, false, l); }
    @Override public void playMedia(MediaInfo media, boolean loop, LaunchListener l) { openMedia("/media/open", media, loop, l); }
    /**
     * The session argument is ignored, so this stub closes whatever media the TV has open, where
     * ConnectSDK closes the given launch session.
     */
    @Override public void closeMedia(LaunchSession session, ResponseListener<Object> l) { send(l, null, "/media/close"); }

    @Override public void play(ResponseListener<Object> l) { send(l, null, "/media/resume"); }
    @Override public void pause(ResponseListener<Object> l) { send(l, null, "/media/pause"); }
    @Override public void stop(ResponseListener<Object> l) { send(l, null, "/media/stop"); }
    @Override public void rewind(ResponseListener<Object> l) { send(l, null, "/media/rewind"); }
    @Override public void fastForward(ResponseListener<Object> l) { send(l, null, "/media/forward"); }
    @Override public void seek(long ms, ResponseListener<Object> l) { send(l, null, "/media/seek", "ms", "" + ms); }
    @Override public void getDuration(DurationListener l) { send(l, Long::valueOf, "/media/duration"); }
    @Override public void getPosition(PositionListener l) { send(l, Long::valueOf, "/media/position"); }
    @Override public void getPlayState(PlayStateListener l) { send(l, PlayStateStatus::valueOf, "/media/state"); }
    @Override public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener l) {
        return subscribe(l, PlayStateStatus::valueOf, "/media/state");
    }

    @Override public void getAppList(AppListListener l) {
        send(l, a -> {
            List<AppInfo> apps = new ArrayList<>();
            for (String[] row : rows(a)) {
                AppInfo app = new AppInfo(row[0]);
                app.setName(row[row.length - 1]);
                apps.add(app);
            }
            return apps;
        }, "/apps");
    }
    @Override public void launchAppWithInfo(AppInfo app, AppLaunchListener l) { launchApp(app.getId(), l); }
    /**
     * The listener gets the TV's answer as a String, where ConnectSDK's AppLaunchListener receives
     * a LaunchSession for the launched app.
     */
    @Override public void launchApp(String appId, AppLaunchListener l) { send(l, a -> a, "/app/launch", "id", appId); }
    @Override public void launchYouTube(String contentId, AppLaunchListener l) { send(l, a -> a, "/app/youtube", "v", contentId); }
}
