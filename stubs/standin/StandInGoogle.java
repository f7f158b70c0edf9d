// Stands in for Google's API servers on 127.0.0.1: Drive v3 (files list in pages, media download with ranges),
// YouTube Data v3 search and Custom Search images. start() points the setting "google.api.root" at it. Tests add
// files, videos and images; any key or token is taken; failStatus makes every answer after the first
// failAfter ones that HTTP error.
package standin;

import com.google.gson.Gson;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * One handler logs each path and raw query into requests, then answers from the public lists. A
 * Drive listing keeps the files whose parent is named in q (root when none), puts folders first,
 * sorts by name and pages by offset. A file id with content gets its bytes, cut to any Range
 * header. Searches match titles against q case-insensitively. Because requests already counts the
 * current call, a failAfter of 2 lets two answers through and fails the third.
 */
public final class StandInGoogle {
    public static final String FOLDER = "application/vnd.google-apps.folder";
    public final List<Map<String, Object>> files = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, byte[]> contents = Collections.synchronizedMap(new HashMap<>());
    public final List<Map<String, Object>> videos = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> images = Collections.synchronizedList(new ArrayList<>());
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public volatile int drivePageSize = 100;
    public volatile int failStatus;
    public volatile int failAfter;
    private HttpServer server;

    public StandInGoogle start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("google.api.root", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return this;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("google.api.root");
    }

    public void addFile(String id, String name, String mimeType, String parent, byte[] content) {
        Map<String, Object> file = new HashMap<>(Map.of("id", id, "name", name, "mimeType", mimeType, "parent", parent));
        if (!FOLDER.equals(mimeType)) {
            file.put("fileExtension", name.substring(name.lastIndexOf('.') + 1));
            contents.put(id, content);
        }
        files.add(file);
    }

    public void addVideo(String videoId, String title) {
        videos.add(Map.of("title", title, "id", Map.of("kind", "youtube#video", "videoId", videoId),
                "snippet", Map.of("title", title)));
    }

    public void addImage(String title, String link) {
        images.add(Map.of("title", title, "link", link));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String raw = exchange.getRequestURI().getRawQuery();
        requests.add(path + "?" + raw);
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
        }
        String wanted = query.getOrDefault("q", "").toLowerCase();
        if (failStatus != 0 && requests.size() > failAfter) {
            send(exchange, failStatus, "{\"error\":{\"code\":" + failStatus + ",\"message\":\"stand-in failure\"}}", null);
        } else if (path.equals("/drive/v3/files")) {
            Matcher parent = Pattern.compile("'([^']*)' in parents").matcher(query.getOrDefault("q", ""));
            String folder = parent.find() ? parent.group(1) : "root";
            sendPage(exchange, "files", new ArrayList<>(files).stream().filter(f -> folder.equals(f.get("parent")))
                    .sorted(Comparator.comparing((Map<String, Object> f) -> !FOLDER.equals(f.get("mimeType")))
                            .thenComparing(f -> (String) f.get("name"))).collect(Collectors.toList()),
                    query.getOrDefault("pageToken", "0"), drivePageSize);
        } else if (path.startsWith("/drive/v3/files/") && contents.get(path.substring(16)) != null) {
            sendRange(exchange, contents.get(path.substring(16)));
        } else if (path.equals("/youtube/v3/search") || path.equals("/customsearch/v1")) {
            boolean video = path.startsWith("/youtube");
            List<Map<String, Object>> found = new ArrayList<>(video ? videos : images).stream()
                    .filter(i -> ((String) i.get("title")).toLowerCase().contains(wanted)).collect(Collectors.toList());
            // YouTube pages by token (an offset here), Custom Search by a 1-based start.
            sendPage(exchange, "items", found, video ? query.getOrDefault("pageToken", "0")
                    : String.valueOf(Integer.parseInt(query.get("start")) - 1),
                    Integer.parseInt(query.get(video ? "maxResults" : "num")));
        } else {
            send(exchange, 404, "{}", null);
        }
    }

    /** One page from the offset token; the next page token is the offset after it. */
    private static void sendPage(HttpExchange exchange, String key, List<Map<String, Object>> all, String token, int size)
            throws IOException {
        int from = Math.min(all.size(), token.isEmpty() ? 0 : Integer.parseInt(token));
        int to = Math.min(all.size(), from + size);
        Map<String, Object> page = new HashMap<>(Map.of(key, all.subList(from, to)));
        if (to < all.size()) {
            page.put("nextPageToken", String.valueOf(to));
        }
        send(exchange, 200, new Gson().toJson(page), null);
    }

    /** The asked byte range "bytes=from-to" of the content (206 with Content-Range), or all of it. */
    private static void sendRange(HttpExchange exchange, byte[] content) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = content.length - 1;
        if (range != null) {
            String[] bounds = range.substring(6).split("-", 2);
            from = Integer.parseInt(bounds[0]);
            to = bounds[1].isEmpty() ? to : Math.min(to, Integer.parseInt(bounds[1]));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + content.length);
        }
        send(exchange, range != null ? 206 : 200, null, Arrays.copyOfRange(content, from, to + 1));
    }

    private static void send(HttpExchange exchange, int status, String json, byte[] body) throws IOException {
        if (json != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            body = json.getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
