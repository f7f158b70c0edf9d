// Stands in for a smart TV on the network (a device): an HTTP server on 127.0.0.1 that keeps a TV's state and
// answers the ConnectSDK stand-in (com.connectsdk.service.DeviceService) from it. new StandInTv("Den").start()
// (ephemeral port, or start(port)) adds "name@127.0.0.1:port" to the System property "connectsdk.devices",
// which the stand-in DiscoveryManager scans; stop() removes it. Tests set its mode in its public fields and
// read its state there and from its getters.
// Pairing: NONE connects at once; PROMPT asks the TV's user (answerPrompt); PIN shows a PIN (getPin())
// and answers a wrong one with 401 "1001". A client asking for PIN_CODE / FIRST_SCREEN gets that kind.
// A Sony TV's POST sony/accessControl with that PIN as basic-auth password pairs the client that asked.
// Paired clients are remembered; other commands need a connected client; a TV that is off refuses them.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Each request's query becomes a map, and a basic Authorization header adds its password as pin.
 * Then answer, under the instance lock, handles info, connect and pairing first. It refuses every
 * other command with 401 unless the client is connected, or with 503 while power is off. Refusal
 * carries its status, and other runtime errors give 400. Pairing state lives in pendingClient, pin
 * and answer, so a new connect replaces a pairing in progress. While Playing, position grows with
 * the time since playingSince. With a 300000 ms duration and no loop, a read past the end fixes it
 * at 300000 and sets Finished. With loop, it wraps by the duration.
 */
public class StandInTv {
    public static final String DEVICES_PROPERTY = "connectsdk.devices";

    public enum Pairing { NONE, PROMPT, PIN }

    // ---- the TV's description and mode
    public final String name;
    public volatile String serviceName = "webOS TV";
    public volatile String modelName = "Stand-in TV";
    public volatile String manufacturer = "LG Electronics";
    public volatile Pairing pairing = Pairing.NONE;
    public final Set<String> capabilities = Collections.synchronizedSet(new HashSet<>(Arrays.asList("VolumeControl",
            "TVControl", "PowerControl", "ExternalInputControl", "TextInputControl", "KeyControl", "MediaControl",
            "MediaPlayer", "Launcher")));
    /** id -> name, in menu order */
    public final Map<String, String> inputs = Collections.synchronizedMap(new LinkedHashMap<>());
    /** id -> name, in menu order */
    public final Map<String, String> apps = Collections.synchronizedMap(new LinkedHashMap<>());
    /** the length the TV finds in each video or song it is given, in ms */
    public volatile long mediaDuration = 300000;

    // ---- the TV's state
    public volatile boolean power = true;
    public volatile int volume = 10;
    public volatile boolean muted;
    public volatile boolean threeD;
    public volatile int channel = 1;
    public volatile String input = "HDMI_1";
    public volatile String app;
    /** the video the TV's YouTube app was opened with */
    public volatile String youTubeVideo;
    public volatile int enterCount;
    public final List<String> keys = Collections.synchronizedList(new ArrayList<>());
    public volatile String mediaUrl;
    public volatile String mediaMime;
    public volatile String mediaTitle;
    private final StringBuilder text = new StringBuilder();
    private String playState = "Idle";
    private long position;
    private long playingSince;
    private long duration;
    private boolean loop;

    private final Set<String> paired = new HashSet<>();
    private final Set<String> connected = new HashSet<>();
    private String pendingClient;
    private Boolean answer;
    private String pin;
    private int sessions;
    private HttpServer server;
    private String entry;

    public StandInTv(String name) {
        this.name = name;
        inputs.put("HDMI_1", "HDMI 1");
        inputs.put("HDMI_2", "HDMI 2");
        inputs.put("AV_1", "AV");
        apps.put("youtube.leanback.v4", "YouTube");
        apps.put("netflix", "Netflix");
        apps.put("com.webos.app.browser", "Web Browser");
    }

    public StandInTv start() throws IOException {
        return start(0);
    }

    public synchronized StandInTv start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        entry = name + "@127.0.0.1:" + getPort();
        synchronized (StandInTv.class) {
            String list = System.getProperty(DEVICES_PROPERTY, "");
            System.setProperty(DEVICES_PROPERTY, list.isEmpty() ? entry : list + "," + entry);
        }
        return this;
    }

    public void stop() {
        synchronized (StandInTv.class) {
            List<String> list = new ArrayList<>(Arrays.asList(System.getProperty(DEVICES_PROPERTY, "").split(",")));
            list.remove(entry);
            System.setProperty(DEVICES_PROPERTY, String.join(",", list));
        }
        if (server != null) server.stop(0);
        server = null;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    // ---- for tests: what the TV shows, and its user's answer to a pairing prompt

    /** The PIN the TV shows while a client pairs, else null. */
    public synchronized String getPin() {
        return pendingClient == null ? null : pin;
    }

    /** True while the TV asks its user to accept a client. */
    public synchronized boolean isPrompting() {
        return pendingClient != null && pin == null && answer == null;
    }

    /** The TV's user accepts (true) or refuses the client that asks to pair. */
    public synchronized void answerPrompt(boolean accept) {
        answer = accept;
    }

    public synchronized boolean isConnected() {
        return !connected.isEmpty();
    }

    public synchronized String getText() {
        return text.toString();
    }

    public synchronized long getPosition() {
        long at = position + ("Playing".equals(playState) ? System.currentTimeMillis() - playingSince : 0);
        if (duration > 0 && at >= duration) {
            if (loop) return at % duration;
            position = duration;
            playState = "Finished";
            return duration;
        }
        return at;
    }

    public synchronized long getDuration() {
        return duration;
    }

    public synchronized String getPlayState() {
        getPosition();
        return playState;
    }

    // ---- the server

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null) q.put("pin", new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).substring(1));
        int status = 200;
        String body;
        try {
            body = answer(exchange.getRequestURI().getPath(), q);
        } catch (RuntimeException e) {
            status = e instanceof Refusal ? ((Refusal) e).status : 400;
            body = String.valueOf(e.getMessage());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private synchronized String answer(String command, Map<String, String> q) {
        String client = String.valueOf(q.get("client"));
        String id = q.get("id");
        switch (command) {
            case "/info":
                return "name=" + name + "\nservice=" + serviceName + "\nmodel=" + modelName + "\nmanufacturer="
                        + manufacturer + "\ncaps=" + String.join(",", new ArrayList<>(capabilities));
            case "/connect": return connect(client, String.valueOf(q.get("pairing")));
            case "/pair": return pair(client, q.get("pin"));
            case "/sony/accessControl": return pair(pin == null ? "" : String.valueOf(pendingClient), q.get("pin"));
        }
        if (!connected.contains(client)) throw new Refusal(401, "not connected");
        if (!power) throw new Refusal(503, "power is off");
        switch (command) {
            case "/disconnect": connected.remove(client); break;
            case "/power/off": power = false; break;
            case "/volume": return String.valueOf(volume);
            case "/volume/set": volume = Math.max(0, Math.min(100, Integer.parseInt(q.get("v")))); break;
            case "/volume/up": volume = Math.min(100, volume + 1); break;
            case "/volume/down": volume = Math.max(0, volume - 1); break;
            case "/mute": return String.valueOf(muted);
            case "/mute/set": muted = Boolean.parseBoolean(q.get("on")); break;
            case "/3d": return String.valueOf(threeD);
            case "/3d/set": threeD = Boolean.parseBoolean(q.get("on")); break;
            case "/channel/up": channel++; break;
            case "/channel/down": channel = Math.max(1, channel - 1); break;
            case "/inputs": return rows(inputs);
            case "/input/set":
                if (!inputs.containsKey(id)) throw new Refusal(404, "no such input");
                input = id;
                break;
            case "/apps": return rows(apps);
            case "/app/launch":
                if (!apps.containsKey(id)) throw new Refusal(404, "no such app");
                app = id;
                return "app-" + ++sessions;
            case "/app/youtube":
                app = "youtube.leanback.v4";
                youTubeVideo = q.get("v");
                return "app-" + ++sessions;
            case "/text": return text.toString();
            case "/text/send": text.append(q.get("t")); break;
            case "/text/enter": enterCount++; break;
            case "/text/delete": if (text.length() > 0) text.setLength(text.length() - 1); break;
            case "/key":
                keys.add(q.get("k"));
                if ("HOME".equals(q.get("k"))) app = null;
                break;
            default: return media(command, q);
        }
        return "ok";
    }

    private String connect(String client, String requested) {
        if (pairing == Pairing.NONE || paired.contains(client)) {
            paired.add(client);
            connected.add(client);
            return "ready";
        }
        boolean usePin = requested.equals("PIN_CODE") || requested.equals("MIXED")
                || pairing == Pairing.PIN && !requested.equals("FIRST_SCREEN");
        pendingClient = client;
        answer = null;
        pin = usePin ? String.format("%04d", new Random().nextInt(10000)) : null;
        return usePin ? "PIN_CODE" : "FIRST_SCREEN";
    }

    private String pair(String client, String givenPin) {
        if (!client.equals(pendingClient)) throw new Refusal(409, "not pairing");
        if (pin != null) {
            if (!pin.equals(givenPin)) throw new Refusal(401, "1001");
        } else if (answer == null) {
            return "waiting";
        } else if (!answer) {
            pendingClient = null;
            throw new Refusal(401, "refused");
        }
        pendingClient = null;
        paired.add(client);
        connected.add(client);
        return "ready";
    }

    private String media(String command, Map<String, String> q) {
        switch (command) {
            case "/media/open":
            case "/media/image":
                mediaUrl = q.get("url");
                mediaMime = q.get("mime");
                mediaTitle = q.get("title");
                loop = Boolean.parseBoolean(q.get("loop"));
                duration = command.equals("/media/open") ? mediaDuration : 0;
                position = 0;
                playingSince = System.currentTimeMillis();
                playState = "Playing";
                return "media-" + ++sessions;
            case "/media/state": return getPlayState();
            case "/media/position": return String.valueOf(getPosition());
            case "/media/duration": return String.valueOf(duration);
        }
        if (mediaUrl == null) throw new Refusal(404, "no media");
        long at = getPosition();
        switch (command) {
            case "/media/close":
                mediaUrl = mediaMime = mediaTitle = null;
                position = duration = 0;
                playState = "Idle";
                return "ok";
            case "/media/resume":
                position = playState.equals("Finished") ? 0 : at;
                playingSince = System.currentTimeMillis();
                playState = "Playing";
                return "ok";
            case "/media/pause": position = at; playState = "Paused"; return "ok";
            case "/media/stop": position = 0; playState = "Idle"; return "ok";
            case "/media/seek": return seek(Long.parseLong(q.get("ms")));
            case "/media/rewind": return seek(at - 10000);
            case "/media/forward": return seek(at + 10000);
        }
        throw new Refusal(404, "no such command");
    }

    private String seek(long to) {
        position = Math.max(0, duration > 0 ? Math.min(duration, to) : to);
        playingSince = System.currentTimeMillis();
        if (playState.equals("Finished")) playState = "Paused";
        return "ok";
    }

    private static String rows(Map<String, String> map) {
        StringBuilder rows = new StringBuilder();
        synchronized (map) {
            map.forEach((id, name) -> rows.append(id).append('\t').append(name).append('\n'));
        }
        return rows.toString();
    }
}
