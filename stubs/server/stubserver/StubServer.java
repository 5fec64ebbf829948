// Stand-in for the driver app's server (not to be had): a small JDK HTTP server over the
// in-memory Store, seeded from stubserver/seed.json. Its log lines are the "sent" SMS codes.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StubServer {
    private final HttpServer http;
    private final Store store;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /**
     * Starts on 127.0.0.1 at the port (0 = a free one) with fresh seed data.
     */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer server = new StubServer(http, Store.load());
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "127.0.0.1:PORT", the app's config_ip. */
    public String address() {
        return "127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The verify code last sent to this phone, or null. */
    public String lastCode(String mobileNumber) {
        return store.lastCode(mobileNumber);
    }

    public void setLatestVersion(int versionCode, String versionName, String fileName, String note) {
        store.setLatestVersion(versionCode, versionName, fileName, note);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub server listening at " + server.address());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            form.putAll(parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            System.out.println("[stub-server] " + ex.getRequestMethod() + " /" + path + " " + form.keySet());

            String reply = store.call(path, form);
            if (reply != null) {
                send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
                return;
            }
            // FileService.loadFile: any other POST to a file's name gets its bytes.
            byte[] file = "POST".equals(ex.getRequestMethod()) ? readFile(path) : null;
            if (file != null) {
                send(ex, 200, "application/octet-stream", file);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A file kept beside the seed (class path stubserver/NAME), or null. Not the seed or classes. */
    private static byte[] readFile(String fileName) throws IOException {
        if (fileName == null || !fileName.matches("[\\w][\\w.-]*") || fileName.equals("seed.json") || fileName.endsWith(".class")) {
            return null;
        }
        try (InputStream in = StubServer.class.getResourceAsStream(fileName)) {
            return in == null ? null : readAll(in);
        }
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
