package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's servers: the maker's Firebase Storage bucket (the data files and photos,
 * reached through the com.google.firebase.storage stand-in) and its web server (the ad-network
 * switch and the vote upload). A loopback-only HTTP server over a data folder laid out as
 * {@code <Selection>/Data.json} and {@code <Selection>/Photos/<n>.webp} (stubs/gameserver-data).
 *
 * <p>Settings (system properties): {@code gameserver.port} (default: a free port),
 * {@code gameserver.data} (default stubs/gameserver-data), {@code gameserver.admob} (the body of
 * the ad-network switch, Y or N, default Y, read at each request). start() points the app's
 * {@code fmk.availability_url} and {@code fmk.upload_url} at this server.
 */
public final class GameServer {
    public static final String AVAILABILITY_PATH = "/files/would-you-rather/availability/admob.php";
    public static final String UPLOAD_PATH = "/files/fck-marry-kill/results/upload.php";

    private static HttpServer server;
    private static String baseUrl;
    private static File dataDir;
    private static Path uploadsFile;

    private GameServer() {
    }

    /** Starts the server on the shipped data folder (or gameserver.data) and returns its base URL. */
    public static String start() {
        return start(new File(System.getProperty("gameserver.data", "stubs/gameserver-data")));
    }

    /**
     * Starts the server on the given data folder (a running server switches to it) and returns its
     * base URL. Each start begins an empty upload record.
     */
    public static synchronized String start(File data) {
        try {
            dataDir = data.getAbsoluteFile();
            uploadsFile = Files.createTempFile("gameserver-uploads", ".txt");
            uploadsFile.toFile().deleteOnExit();
            if (server == null) {
                InetAddress loopback = InetAddress.getLoopbackAddress();
                server = HttpServer.create(new InetSocketAddress(loopback, Integer.getInteger("gameserver.port", 0)), 0);
                server.createContext("/", GameServer::handle);
                server.start();
                baseUrl = "http://" + loopback.getHostName() + ":" + server.getAddress().getPort();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Game server stand-in could not start", e);
        }
        System.setProperty("fmk.availability_url", baseUrl + AVAILABILITY_PATH);
        System.setProperty("fmk.upload_url", baseUrl + UPLOAD_PATH);
        return baseUrl;
    }

    /** The base URL of the running server, or null when it is not running. */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** The uploads received since the last start, one "Selection<TAB>Data" line each. */
    public static synchronized List<String> uploads() {
        try {
            return uploadsFile == null ? new ArrayList<>() : Files.readAllLines(uploadsFile, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals(AVAILABILITY_PATH)) {
                send(exchange, 200, "text/plain", System.getProperty("gameserver.admob", "Y").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(UPLOAD_PATH) && exchange.getRequestMethod().equals("POST")) {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (form.containsKey("Selection") && form.containsKey("Data")) {
                    record(form.get("Selection") + "\t" + form.get("Data"));
                    send(exchange, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 400, "text/plain", "Missing fields".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                File file = new File(dataDir, path);
                if (path.contains("..") || !file.isFile()) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = path.endsWith(".json") ? "application/json" : path.endsWith(".webp") ? "image/webp" : "application/octet-stream";
                    send(exchange, 200, type, Files.readAllBytes(file.toPath()));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static synchronized void record(String line) throws IOException {
        Files.write(uploadsFile, (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
