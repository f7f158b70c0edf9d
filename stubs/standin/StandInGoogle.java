// Stands in for Google's API servers on 127.0.0.1: Drive v3 (files list in pages, media download with ranges),
// YouTube Data v3 search and Custom Search images. start() points the setting "google.api.root" at it. Tests add
// files, videos and images; any key or token is taken; failStatus makes every answer that HTTP error.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInGoogle {
    public static final String FOLDER = "application/vnd.google-apps.folder";
    public final List<Map<String, Object>> files = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, byte[]> contents = Collections.synchronizedMap(new HashMap<>());
    public final List<Map<String, Object>> videos = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> images = Collections.synchronizedList(new ArrayList<>());
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public volatile int drivePageSize = 100;
    public volatile int failStatus;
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
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("id", id);
        file.put("name", name);
        file.put("mimeType", mimeType);
        if (!FOLDER.equals(mimeType) && name.contains(".")) {
            file.put("fileExtension", name.substring(name.lastIndexOf('.') + 1));
        }
        file.put("parent", parent);
        files.add(file);
        if (content != null) {
            contents.put(id, content);
        }
    }

    public void addVideo(String videoId, String title) {
        Map<String, Object> id = new LinkedHashMap<>();
        id.put("kind", "youtube#video");
        id.put("videoId", videoId);
        Map<String, Object> video = item(title, null);
        video.put("id", id);
        video.put("snippet", Collections.singletonMap("title", title));
        videos.add(video);
    }

    public void addImage(String title, String link) {
        images.add(item(title, link));
    }

    private static Map<String, Object> item(String title, String link) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", title);
        item.put("link", link);
        return item;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        requests.add(path + (raw == null ? "" : "?" + raw));
        if (failStatus != 0) {
            send(exchange, failStatus, "{\"error\":{\"code\":" + failStatus + ",\"message\":\"stand-in failure\"}}", null);
            return;
        }
        if (path.equals("/drive/v3/files")) {
            Matcher parent = Pattern.compile("'([^']*)' in parents").matcher(query.getOrDefault("q", ""));
            String folder = parent.find() ? parent.group(1) : "root";
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> file : files.toArray(new Map[0])) {
                if (folder.equals(file.get("parent"))) {
                    found.add(file);
                }
            }
            found.sort(Comparator.comparing((Map<String, Object> f) -> !FOLDER.equals(f.get("mimeType")))
                    .thenComparing(f -> (String) f.get("name")));
            sendPage(exchange, "files", found, query.get("pageToken"), drivePageSize);
        } else if (path.startsWith("/drive/v3/files/")) {
            String id = path.substring("/drive/v3/files/".length());
            byte[] content = contents.get(id);
            if (content == null) {
                send(exchange, 404, "{}", null);
            } else {
                sendRange(exchange, content);
            }
        } else if (path.equals("/youtube/v3/search")) {
            sendPage(exchange, "items", matching(videos, query.get("q")), query.get("pageToken"),
                    Integer.parseInt(query.getOrDefault("maxResults", "5")));
        } else if (path.equals("/customsearch/v1")) {
            List<Map<String, Object>> found = matching(images, query.get("q"));
            int start = Math.min(found.size(), Integer.parseInt(query.getOrDefault("start", "1")) - 1);
            int num = Integer.parseInt(query.getOrDefault("num", "10"));
            Map<String, Object> page = new HashMap<>();
            page.put("items", found.subList(start, Math.min(found.size(), start + num)));
            send(exchange, 200, new Gson().toJson(page), null);
        } else {
            send(exchange, 404, "{}", null);
        }
    }

    /** Items whose title holds the query (any case). */
    private static List<Map<String, Object>> matching(List<Map<String, Object>> all, String query) {
        List<Map<String, Object>> found = new ArrayList<>();
        String wanted = query == null ? "" : query.toLowerCase();
        for (Map<String, Object> item : all.toArray(new Map[0])) {
            if (((String) item.get("title")).toLowerCase().contains(wanted)) {
                found.add(item);
            }
        }
        return found;
    }

    /** One page; the next page token is the offset of the page after it. */
    private void sendPage(HttpExchange exchange, String key, List<Map<String, Object>> all, String token, int size)
            throws IOException {
        int from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> page = new HashMap<>();
        page.put(key, all.subList(Math.min(from, to), to));
        if (to < all.size()) {
            page.put("nextPageToken", String.valueOf(to));
        }
        send(exchange, 200, new Gson().toJson(page), null);
    }

    /** The content, or the asked byte range of it (206 with Content-Range). */
    private static void sendRange(HttpExchange exchange, byte[] content) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = content.length - 1;
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-", 2);
            from = Integer.parseInt(bounds[0]);
            if (bounds.length > 1 && !bounds[1].isEmpty()) {
                to = Math.min(to, Integer.parseInt(bounds[1]));
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + content.length);
        }
        byte[] body = java.util.Arrays.copyOfRange(content, from, to + 1);
        send(exchange, range != null ? 206 : 200, null, body);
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
