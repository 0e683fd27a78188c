package screens;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the screens server (not part of the app, which only talks to it). It lists the
 * files of a real media folder, as they are at each request, to a client that sends the right
 * Bearer token, and serves each file with its Content-Length. A missing or wrong token gets 401
 * with a plain-text body; anything else gets 404. It listens on 127.0.0.1 only.
 *
 * <p>Alone: {@code java stubs/screens/ScreensServer.java PORT MEDIA_FOLDER TOKEN}.
 */
public class ScreensServer {
    public static final String SCREENS = "/api/authenticated/screens";

    private final HttpServer server;
    private final File media;
    private final String token;

    /** Starts serving {@code media} on {@code port} (0: any free port). */
    public ScreensServer(int port, File media, String token) throws IOException {
        this.media = media;
        this.token = token;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address of the screens list, as the app's {@code url} field holds it. */
    public String url() {
        return base() + SCREENS;
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(media, path.substring(1));
        boolean get = exchange.getRequestMethod().equals("GET");
        if (get && path.equals(SCREENS)) {
            if (("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 200, "application/json", list().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 401, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
            }
        } else if (get && file.isFile() && media.equals(file.getParentFile())) {
            send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** {"data":[{"type":"image"|"video","file":"<absolute URL>"}, ...]}, in name order. */
    private String list() {
        String[] names = media.list();
        if (names == null) {
            names = new String[0];
        }
        Arrays.sort(names);
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (String name : names) {
            if (!new File(media, name).isFile()) {
                continue;
            }
            if (json.charAt(json.length() - 1) == '}') {
                json.append(',');
            }
            String type = name.toLowerCase().endsWith(".mp4") ? "video" : "image";
            json.append("{\"type\":\"").append(type)
                    .append("\",\"file\":\"").append(base()).append('/').append(name).append("\"}");
        }
        return json.append("]}").toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ScreensServer server = new ScreensServer(Integer.parseInt(args[0]), new File(args[1]), args[2]);
        System.out.println("Screens list at " + server.url());
    }
}
