// Stand-in for a Fire TV on the LAN: its turnstile (DIAL launch of the remote service) and its remote-control
// HTTP API, served as plain http on 127.0.0.1. Point the app at it with the settings
// firetv.api.url / firetv.turnstile.url = urlFormat() and connect to "127.0.0.1".
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers HTTP on a loopback port in a fixed order and records what clients send. The turnstile
 * path starts the remote service, and every other path gets 503 until it runs. A PIN display puts
 * a fresh four-digit PIN on screen, and a matching verify clears it and issues a new token. Every
 * further path needs that token in X-Client-Token or gets 401. Keys, texts, media commands and
 * launched app ids go into lists that the getters copy under the same lock that handle holds.
 */
public final class StandInFireTv {
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, String> apps = new LinkedHashMap<>();
    private final List<String> keys = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private final List<String> media = new ArrayList<>();
    private final List<String> launched = new ArrayList<>();
    private boolean remoteServiceRunning;
    private String shownPin;
    private String token;

    /** Starts a Fire TV with the given installed apps (id, name, id, name, ...) on an ephemeral port. */
    public StandInFireTv(String... appIdsAndNames) throws IOException {
        for (int i = 0; i + 1 < appIdsAndNames.length; i += 2) apps.put(appIdsAndNames[i], appIdsAndNames[i + 1]);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address format for the app's URL settings: "http://%s:PORT/". */
    public String urlFormat() {
        return "http://%s:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The TV quits its remote service, as it does after a while; the turnstile starts it again. */
    public synchronized void stopRemoteService() {
        remoteServiceRunning = false;
    }

    public synchronized boolean remoteServiceRunning() {
        return remoteServiceRunning;
    }

    /** The PIN on the TV screen, or null when none is shown. */
    public synchronized String shownPin() {
        return shownPin;
    }

    public synchronized String token() {
        return token;
    }

    /** Remote keys received: "home", "dpad_up:keyDown", "backspace", ... */
    public synchronized List<String> keys() {
        return new ArrayList<>(keys);
    }

    public synchronized List<String> texts() {
        return new ArrayList<>(texts);
    }

    /** Media commands received: "play", "scan:forward:keyDown", ... */
    public synchronized List<String> media() {
        return new ArrayList<>(media);
    }

    /** Ids of the apps launched, in order. */
    public synchronized List<String> launched() {
        return new ArrayList<>(launched);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String action = query != null && query.startsWith("action=") ? query.substring(7) : null;
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject json = body.isEmpty() ? null : gson.fromJson(body, JsonObject.class);
        if (path.equals("/apps/FireTVRemote")) {
            remoteServiceRunning = true;
            reply(exchange, 201, "");
            return;
        }
        if (!remoteServiceRunning) {
            reply(exchange, 503, "");
            return;
        }
        if (path.equals("/v1/FireTV/pin/display")) {
            shownPin = String.format("%04d", new SecureRandom().nextInt(10000));
            reply(exchange, 200, "{\"description\":\"OK\"}");
            return;
        }
        if (path.equals("/v1/FireTV/pin/verify")) {
            if (shownPin != null && json != null && shownPin.equals(json.get("pin").getAsString())) {
                shownPin = null;
                token = UUID.randomUUID().toString();
                reply(exchange, 200, "{\"description\":\"" + token + "\"}");
            } else {
                reply(exchange, 400, "{\"description\":\"Invalid PIN\"}");
            }
            return;
        }
        if (token == null || !token.equals(exchange.getRequestHeaders().getFirst("X-Client-Token"))) {
            reply(exchange, 401, "");
            return;
        }
        String keyAction = json != null && json.has("keyActionType") ? ":" + json.get("keyActionType").getAsString() : "";
        if (path.equals("/v1/FireTV/apps")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, String> app : apps.entrySet()) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("appId", app.getKey());
                info.put("name", app.getValue());
                info.put("iconArtSmallUri", "");
                info.put("isInstalled", true);
                list.add(info);
            }
            reply(exchange, 200, gson.toJson(list));
        } else if (path.equals("/v1/FireTV") && action != null) {
            keys.add(action + keyAction);
            reply(exchange, 200, "");
        } else if (path.equals("/v1/FireTV/keyboard") && action != null) {
            keys.add(action);
            reply(exchange, 200, "");
        } else if (path.equals("/v1/FireTV/text") && json != null) {
            texts.add(json.get("text").getAsString());
            reply(exchange, 200, "");
        } else if (path.equals("/v1/media") && action != null) {
            media.add(json != null && json.has("direction")
                    ? action + ":" + json.get("direction").getAsString() + ":"
                      + json.getAsJsonObject("keyAction").get("keyActionType").getAsString()
                    : action);
            reply(exchange, 200, "");
        } else if (path.startsWith("/v1/FireTV/app/") && apps.containsKey(path.substring(15))) {
            launched.add(path.substring(15));
            reply(exchange, 200, "");
        } else {
            reply(exchange, 404, "");
        }
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
