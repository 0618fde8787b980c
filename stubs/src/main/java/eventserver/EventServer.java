/*
 * Stand-in for the event server behind BuildConfig.HOST + "api2/": a small HTTP server on this machine
 * that serves the endpoints of the app's API interfaces from an in-memory store seeded from stubs/seed.json.
 */
package eventserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class EventServer {

    public interface Endpoint {
        Object handle(Map<String, String> params, Store store);
    }

    /** Thrown by an endpoint: the app receives {"error": message}. */
    public static class ApiError extends RuntimeException {
        public ApiError(String message) {
            super(message);
        }
    }

    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Gson gson = new Gson();
    public Store store = Store.seed();
    private HttpServer http;

    public EventServer() {
        UserEndpoints.register(this);
        SpeechEndpoints.register(this);
        QuestEndpoints.register(this);
        ChatEndpoints.register(this);
        ContentEndpoints.register(this);
    }

    public void route(String name, Endpoint endpoint) {
        routes.put(name, endpoint);
    }

    /** Puts the store back to the seed. */
    public synchronized void reset() {
        store = Store.seed();
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL for BuildConfig.HOST. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api2/", this::serve);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api2/".length());
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        JsonObject response = new JsonObject();
        Endpoint endpoint = routes.get(name);
        try {
            if (endpoint == null) throw new ApiError("Unknown method " + name);
            synchronized (this) {
                response.add("data", gson.toJsonTree(endpoint.handle(params, store)));
            }
        } catch (RuntimeException e) {
            response.addProperty("error", e instanceof ApiError ? e.getMessage() : "Server error: " + e);
        }
        byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Serves on localhost: java ... eventserver.EventServer [port]. */
    public static void main(String[] args) throws IOException {
        String url = new EventServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Event server stand-in at " + url + "api2/");
    }
}
