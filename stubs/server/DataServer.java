/*
 * Serves the data dir over the JDK's built-in HttpServer, with this one handler bound to every
 * path and a cached thread pool running the requests. handle picks a route from the request path,
 * reads the needed file afresh on each request, and answers with raw bytes or with Gson JSON, both
 * through send; a missing file becomes a 404 that names it. The exchange is closed on every path
 * through handle.
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's HTTP servers (ports 5400 and 80), answering from the files in its data dir:
 * GET /guide -> {"Data":[{"Video":url},...]} for the clips named in guide.txt;
 * GET /guide/Data/Videos/NAME -> videos/NAME (MP4; the default clip is ddd.mp4);
 * GET /moreapps/KEY -> {"DATA":[{"name","icon","packageName"},...]} from moreapps-KEY.txt;
 * GET /icons/NAME -> icons/NAME (PNG); GET /config -> the remote-config values of remote-config.properties.
 * URLs it hands out name the host the request was sent to.
 */
public class DataServer implements HttpHandler {
    public final File dir;
    public final Gson gson = new Gson();

    public DataServer(File dir) {
        this.dir = dir;
    }

    public HttpServer start(String host, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return http;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        System.out.println("http: " + exchange.getLocalAddress().getPort() + " " + exchange.getRequestMethod() + " " + path);
        try {
            if (path.equals("/guide")) {
                List<Map<String, String>> clips = new ArrayList<>();
                for (String clip : lines("guide.txt")) {
                    clips.add(Collections.singletonMap("Video", base + "guide/Data/Videos/" + clip));
                }
                json(exchange, Collections.singletonMap("Data", clips));
            } else if (path.startsWith("/guide/Data/Videos/")) {
                send(exchange, HttpURLConnection.HTTP_OK, "video/mp4", Files.readAllBytes(new File(dir, "videos/" + name).toPath()));
            } else if (path.startsWith("/icons/")) {
                send(exchange, HttpURLConnection.HTTP_OK, "image/png", Files.readAllBytes(new File(dir, "icons/" + name).toPath()));
            } else if (path.startsWith("/moreapps/")) {
                List<Map<String, String>> apps = new ArrayList<>();
                for (String line : lines("moreapps-" + name + ".txt")) {
                    String[] fields = line.split("\\|");
                    Map<String, String> app = new LinkedHashMap<>();
                    app.put("name", fields[0]);
                    app.put("icon", base + "icons/" + fields[1]);
                    app.put("packageName", fields[2]);
                    apps.add(app);
                }
                json(exchange, Collections.singletonMap("DATA", apps));
            } else if (path.equals("/config")) {
                Properties values = new Properties();
                try (Reader r = new FileReader(new File(dir, "remote-config.properties"), StandardCharsets.UTF_8)) {
                    values.load(r);
                }
                json(exchange, new TreeMap<>(values));
            } else {
                send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (NoSuchFileException e) {
            send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", ("no such file: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The lines of a data file, without blank and # lines. */
    public List<String> lines(String file) throws IOException {
        List<String> out = new ArrayList<>();
        for (String line : Files.readAllLines(new File(dir, file).toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                out.add(line.trim());
            }
        }
        return out;
    }

    public void json(HttpExchange exchange, Object body) throws IOException {
        send(exchange, HttpURLConnection.HTTP_OK, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }
}
