/*
 * Serves registered phone files over HTTP so the TV can fetch them by URL. urlFor creates the one
 * server on first use, registers the file under a key built from its path, and returns a URL with
 * this phone's address and the server's port. A daemon thread accepts connections and gives each
 * its own thread, which reads the request line and an optional Range start. That thread answers
 * with a 404, a full 200, or a 206 from the offset. Only files put in the map by urlFor are found.
 */
package app.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A small HTTP server through which the TV fetches the phone's files that are cast to it (with byte ranges). */
public final class LocalFileServer implements Runnable {
    private static LocalFileServer instance;
    /**
     * Port 0 lets the system pick a free port; field initializers run before the constructor body,
     * so the socket is bound before the accept thread starts.
     */
    private final ServerSocket socket = new ServerSocket(0);
    /**
     * A concurrent map, because urlFor adds entries while client threads read them.
     */
    private final Map<String, File> files = new ConcurrentHashMap<>();

    private LocalFileServer() throws IOException {
        Thread thread = new Thread(this, "LocalFileServer");
        // A daemon thread does not keep the process alive on its own.
        thread.setDaemon(true);
        thread.start();
    }

    /** The URL at which the TV at tvAddress reaches the file at path; only files given here are served. */
    public static synchronized String urlFor(String path, String tvAddress) throws IOException {
        if (instance == null) {
            instance = new LocalFileServer();
        }
        File file = new File(path);
        // The key is the hex hash of the absolute path, a slash, and the URL-encoded name with
        // spaces as %20, so My Song.mp3 becomes hash/My%20Song.mp3; registering the same path
        // again replaces the same entry.
        String key = Integer.toHexString(file.getAbsolutePath().hashCode()) + "/"
                + URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20");
        instance.files.put(key, file);
        // The address of this phone on the network that leads to the TV.
        String host;
        // Connecting a UDP socket sends no packet; it only picks the local interface that routes
        // to tvAddress, and that interface's address is read back.
        try (DatagramSocket probe = new DatagramSocket()) {
            probe.connect(InetAddress.getByName(tvAddress), 9);
            host = probe.getLocalAddress().getHostAddress();
        }
        return "http://" + host + ":" + instance.socket.getLocalPort() + "/" + key;
    }

    @Override
    public void run() {
        while (true) {
            try {
                Socket client = socket.accept();
                // One thread per connection, so a long transfer does not hold up accept.
                new Thread(() -> serve(client)).start();
            } catch (IOException e) {
                // An accept failure ends the loop, and no more connections are taken.
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket connection = client; OutputStream out = connection.getOutputStream()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(),
                    StandardCharsets.ISO_8859_1));
            // The request line splits into method, path and version, e.g. GET /hash/My%20Song.mp3
            // HTTP/1.1; the path without its leading slash is the map key.
            String[] request = in.readLine().split(" ");
            long from = 0;
            for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
                if (line.toLowerCase(Locale.ROOT).startsWith("range: bytes=")) {
                    // Only the start offset is used: "Range: bytes=100-" gives 100, since 13 is
                    // the length of "range: bytes="; any end value is ignored and the rest of the
                    // file is sent.
                    from = Long.parseLong(line.substring(13, line.indexOf('-')).trim());
                }
            }
            File file = files.get(request[1].substring(1));
            if (file == null || !file.isFile()) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            long length = file.length();
            String mime = URLConnection.guessContentTypeFromName(file.getName());
            // With from 100 and a 1000-byte file this gives 206, Content-Range bytes 100-999/1000
            // and Content-Length 900; from 0, including bytes=0-, gives a plain 200 with all 1000
            // bytes.
            String head = (from > 0 ? "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + from + "-"
                    + (length - 1) + "/" + length : "HTTP/1.1 200 OK")
                    + "\r\nContent-Type: " + (mime == null ? "application/octet-stream" : mime)
                    + "\r\nAccept-Ranges: bytes\r\nContent-Length: " + (length - from) + "\r\nConnection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            // A HEAD request gets the same headers and no body.
            if (!request[0].equals("HEAD")) {
                try (InputStream data = new FileInputStream(file)) {
                    data.skip(from);
                    byte[] buffer = new byte[65536];
                    for (int n; (n = data.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // The TV closed the connection or sent a request this server does not read.
        }
    }
}
