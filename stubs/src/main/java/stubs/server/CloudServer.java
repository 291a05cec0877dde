/*
 * Stand-in for the app's cloud service, which commands the devices and is not rebuilt here. It
 * runs on this machine (127.0.0.1, a free port) and answers the app's calls from its own memory:
 * the status file, accounts, their devices and the push tokens handed to it.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CloudServer {
    private final HttpServer server;
    private JSONObject status = new JSONObject();
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, List<JSONObject>> devices = new HashMap<>();
    private final List<String> pushTokens = new ArrayList<>();

    public CloudServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        setStatus("ok", "", null);
    }

    /** Starts serving and points the app's server settings at this server. */
    public CloudServer start() {
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("orbit.api.url", base + "/v1/");
        System.setProperty("orbit.status.url", base + "/system_status.json");
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The status file's content: "ok", "maintenance", "unavailable" or "no_service". */
    public synchronized void setStatus(String code, String message, String completionEta) {
        try {
            status = new JSONObject().put("status", code).put("message", message)
                    .put("completion_eta", completionEta == null ? JSONObject.NULL : completionEta)
                    .put("timestamp", new org.joda.time.DateTime().toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Creates an account and a session for it; returns {api key, user id}. */
    public synchronized String[] addUser(String email, String password, String name) {
        String id = UUID.randomUUID().toString();
        try {
            users.put(id, new JSONObject().put("id", id).put("email", email).put("name", name).put("password", password));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        String key = UUID.randomUUID().toString();
        sessions.put(key, id);
        devices.put(id, new ArrayList<>());
        return new String[] {key, id};
    }

    public synchronized void addDevice(String userId, JSONObject device) {
        devices.get(userId).add(device);
    }

    public synchronized List<String> getPushTokens() {
        return new ArrayList<>(pushTokens);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String userId = sessions.get(exchange.getRequestHeaders().getFirst("orbit-api-key"));
        try {
            if (path.equals("/system_status.json")) {
                send(exchange, 200, status.toString());
            } else if (method.equals("POST") && path.equals("/v1/push_tokens")) {
                pushTokens.add(new JSONObject(read(exchange)).getString("token"));
                send(exchange, 201, "{}");
            } else if (userId == null) {
                send(exchange, 401, error("not signed in"));
            } else if (method.equals("GET") && path.startsWith("/v1/users/")) {
                JSONObject user = users.get(path.substring("/v1/users/".length()));
                if (user == null || !user.getString("id").equals(userId)) {
                    send(exchange, 404, error("user not found"));
                } else {
                    JSONObject shown = new JSONObject(user.toString());
                    shown.remove("password");
                    send(exchange, 200, shown.toString());
                }
            } else if (method.equals("GET") && path.equals("/v1/devices")) {
                send(exchange, 200, new JSONArray(devices.get(userId)).toString());
            } else {
                send(exchange, 404, error("no such call"));
            }
        } catch (JSONException e) {
            send(exchange, 400, error(e.getMessage()));
        }
    }

    private static String error(String message) {
        return "{\"error\":" + JSONObject.quote(message) + "}";
    }

    private static String read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
