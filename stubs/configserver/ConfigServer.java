// Stand-in for the app's config server, which is not available: a small static HTTP server on
// 127.0.0.1 that serves the files beside this one (the config JSON, the more-apps JSON and its
// images). The launcher and the tests start it on the port of the app's config_url setting;
// a test may serve other content for a path through overrides.
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigServer {
    public static final File DIR = new File("stubs/configserver");
    public static final Map<String, String> overrides = new ConcurrentHashMap<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            File file = new File(DIR, name);
            byte[] body = overrides.containsKey(name) ? overrides.get(name).getBytes(StandardCharsets.UTF_8)
                    : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
