/*
 * Stand-in for the app's cloud service, which commands the devices and is not rebuilt here. It
 * runs on this machine (127.0.0.1, a free port) and answers the app's calls from its own memory:
 * the status file, accounts and their sessions, devices, programs, smart-watering groups, flood
 * events, the firmware and program templates it offers every account, and the push tokens handed
 * to it, through which it pushes a device's news to the account's phones. What is saved is what is
 * read back; it commands nothing.
 */
package stubs.server;

import android.content.Intent;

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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CloudServer {
    /** Collections kept per account: each record carries its owner's "user_id". */
    private static final List<String> COLLECTIONS = List.of("devices", "sprinkler_timer_programs", "smart_groups", "events",
            "firmware", "program_templates");

    private final HttpServer server;
    private JSONObject status = new JSONObject();
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Map<String, JSONObject>> records = new HashMap<>();
    /** The account (user id) each push token was handed in for. */
    private final Map<String, String> pushTokens = new LinkedHashMap<>();
    private final List<String> passwordResets = new ArrayList<>();
    /** The code each reset mail carries, by email, until it is used. */
    private final Map<String, String> resetCodes = new HashMap<>();
    /** The access a user asked for (role, device), by the code handed out for it. */
    private final Map<String, JSONObject> accessCodes = new HashMap<>();
    private final Map<String, List<JSONObject>> socketEvents = new HashMap<>();
    /** The query keys that page a list rather than filter it. */
    private static final List<String> PAGING = List.of("page", "per_page");

    public CloudServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        for (String collection : COLLECTIONS) {
            records.put(collection, new LinkedHashMap<>());
        }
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
        try {
            return createUser(new JSONObject().put("email", email).put("password", password).put("name", name));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public synchronized void addDevice(String userId, JSONObject device) {
        add(userId, "devices", device);
    }

    /** Stores a record of a collection ("devices", "sprinkler_timer_programs", "smart_groups", "events"). */
    public synchronized JSONObject add(String userId, String collection, JSONObject record) {
        try {
            if (!record.has("id")) {
                record.put("id", UUID.randomUUID().toString());
            }
            record.put("user_id", userId);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        records.get(collection).put(record.optString("id"), record);
        return record;
    }

    /** Offers a record to every account (a "firmware" {"type", "version"} or a "program_templates" {"type"}). */
    public synchronized void share(String collection, JSONObject record) {
        records.get(collection).put(UUID.randomUUID().toString(), record);
    }

    public synchronized JSONObject get(String collection, String id) {
        return records.get(collection).get(id);
    }

    public synchronized JSONObject getUser(String id) {
        return users.get(id);
    }

    /** The account signed up with this email, or null. */
    public synchronized JSONObject getUserByEmail(String email) {
        return findUser(email);
    }

    /** An event the service pushes on the account's event socket, as a device's report would be. */
    public synchronized void publish(String userId, JSONObject event) {
        socketEvents.computeIfAbsent(userId, k -> new ArrayList<>()).add(event);
    }

    public synchronized List<String> getPushTokens() {
        return new ArrayList<>(pushTokens.keySet());
    }

    /**
     * Pushes news of a device to each phone registered for its owner, as the service does: the
     * message names the string resources of its title and body, with the body's arguments (the
     * device's name first), and carries the event (the device's id, a delay in hours). Returns the
     * push service's intents, one per token, for the app's listener service.
     */
    public synchronized List<Intent> push(String deviceId, String tag, String category, String titleKey,
            String bodyKey, int delayHours, Object... bodyArgs) {
        JSONObject device = records.get("devices").get(deviceId);
        List<Intent> pushes = new ArrayList<>();
        try {
            JSONArray args = new JSONArray().put(device.optString("name"));
            for (Object arg : bodyArgs) {
                args.put(String.valueOf(arg));
            }
            JSONObject event = new JSONObject().put("message", deviceId).put("delay", delayHours);
            for (Map.Entry<String, String> token : pushTokens.entrySet()) {
                if (token.getValue().equals(device.optString("user_id"))) {
                    // A token reads <instance id>:<sender>:<scope>
                    pushes.add(new Intent("com.google.android.c2dm.intent.RECEIVE")
                            .putExtra("from", token.getKey().split(":")[1]).putExtra("tag", tag)
                            .putExtra("category", category).putExtra("title_loc_key", titleKey)
                            .putExtra("body_loc_key", bodyKey).putExtra("body_loc_args", args.toString())
                            .putExtra("event", event.toString()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return pushes;
    }

    /** The code of the reset mail last sent to this email, as the user reads it. */
    public synchronized String getResetCode(String email) {
        return resetCodes.get(email);
    }

    /** The access asked for under this code (user_id, role, device_id), or null. */
    public synchronized JSONObject getAccessRequest(String code) {
        return accessCodes.get(code);
    }

    public synchronized List<String> getPasswordResets() {
        return new ArrayList<>(passwordResets);
    }

    private String[] createUser(JSONObject user) throws JSONException {
        String id = UUID.randomUUID().toString();
        users.put(id, user.put("id", id));
        String key = UUID.randomUUID().toString();
        sessions.put(key, id);
        return new String[] {key, id};
    }

    private JSONObject findUser(String email) {
        for (JSONObject user : users.values()) {
            if (user.optString("email").equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private JSONObject sessionFor(JSONObject user, String key) throws JSONException {
        return new JSONObject().put("orbit_api_key", key).put("user_id", user.getString("id"))
                .put("user_name", user.optString("email")).put("bhyve_account_id", JSONObject.NULL);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String userId = sessions.get(exchange.getRequestHeaders().getFirst("orbit-api-key"));
        String[] parts = path.split("/");
        try {
            if (path.equals("/system_status.json")) {
                send(exchange, 200, status.toString());
            } else if (method.equals("POST") && path.equals("/v1/push_tokens")) {
                JSONObject token = new JSONObject(read(exchange));
                pushTokens.put(token.getString("token"), token.optString("user_id"));
                send(exchange, 201, "{}");
            } else if (method.equals("POST") && path.equals("/v1/session")) {
                JSONObject session = new JSONObject(read(exchange)).getJSONObject("session");
                JSONObject user = findUser(session.getString("email"));
                if (user == null || !user.getString("password").equals(session.getString("password"))) {
                    send(exchange, 401, error("wrong email or password"));
                } else {
                    String key = UUID.randomUUID().toString();
                    sessions.put(key, user.getString("id"));
                    send(exchange, 200, sessionFor(user, key).toString());
                }
            } else if (method.equals("POST") && path.equals("/v1/users")) {
                JSONObject user = new JSONObject(read(exchange)).getJSONObject("user");
                if (user.optString("email").isEmpty() || user.optString("password").isEmpty()) {
                    send(exchange, 422, error("email and password are required"));
                } else if (findUser(user.getString("email")) != null) {
                    send(exchange, 422, error("email has already been taken"));
                } else {
                    String[] created = createUser(user);
                    send(exchange, 201, sessionFor(users.get(created[1]), created[0]).toString());
                }
            } else if (method.equals("POST") && path.equals("/v1/reset_password")) {
                String email = new JSONObject(read(exchange)).getString("email");
                if (findUser(email) == null) {
                    send(exchange, 404, error("user not found"));
                } else {
                    passwordResets.add(email);
                    resetCodes.put(email, String.format("%06d", new java.util.Random().nextInt(1000000)));
                    send(exchange, 200, "{}");
                }
            } else if (method.equals("PUT") && path.equals("/v1/reset_password")) {
                JSONObject reset = new JSONObject(read(exchange));
                JSONObject user = findUser(reset.optString("email"));
                if (user == null || !reset.optString("code").equals(resetCodes.get(reset.optString("email")))) {
                    send(exchange, 422, error("invalid reset code"));
                } else {
                    resetCodes.remove(reset.optString("email"));
                    user.put("password", reset.getString("password"));
                    send(exchange, 200, "{}");
                }
            } else if (userId == null) {
                send(exchange, 401, error("not signed in"));
            } else if (method.equals("GET") && path.equals("/v1/socket")) {
                List<JSONObject> feed = socketEvents.getOrDefault(userId, List.of());
                String query = exchange.getRequestURI().getQuery();
                int after = query != null && query.startsWith("after=") ? Integer.parseInt(query.substring(6)) : 0;
                send(exchange, 200, new JSONObject().put("events", new JSONArray(feed.subList(Math.min(after, feed.size()), feed.size())))
                        .put("last", feed.size()).toString());
            } else if (parts.length == 4 && parts[2].equals("users")) {
                handleUser(exchange, method, userId, parts[3]);
            } else if (method.equals("POST") && path.equals("/v1/access_codes")) {
                JSONObject grant = new JSONObject(read(exchange)).put("user_id", userId);
                String code = String.format("%06d", new java.util.Random().nextInt(1000000));
                accessCodes.put(code, grant);
                send(exchange, 201, new JSONObject().put("code", code).toString());
            } else if (method.equals("POST") && path.equals("/v1/devices/transfer")) {
                String mac = new JSONObject(read(exchange)).optString("mac_address");
                JSONObject found = null;
                for (JSONObject device : records.get("devices").values()) {
                    if (device.optString("mac_address").equalsIgnoreCase(mac)) {
                        found = device;
                    }
                }
                if (found == null) {
                    send(exchange, 404, error("device not found"));
                } else {
                    send(exchange, 200, found.put("user_id", userId).toString());
                }
            } else if (parts.length == 5 && parts[2].equals("devices") && parts[4].equals("watering")
                    && method.equals("POST")) {
                JSONObject device = owned("devices", parts[3], userId);
                JSONArray runs = new JSONObject(read(exchange)).optJSONArray("runs");
                if (device == null) {
                    send(exchange, 404, error("device not found"));
                } else {
                    JSONObject deviceStatus = device.optJSONObject("status");
                    if (deviceStatus == null) {
                        device.put("status", deviceStatus = new JSONObject());
                    }
                    deviceStatus.put("run_mode", runs == null || runs.length() == 0 ? "auto" : "manual");
                    deviceStatus.put("watering_status", runs == null || runs.length() == 0 ? JSONObject.NULL
                            : new JSONObject().put("program", "manual").put("stations", runs)
                            .put("current_station", runs.getJSONObject(0).optInt("station")));
                    send(exchange, 200, device.toString());
                }
            } else if (parts.length >= 3 && COLLECTIONS.contains(parts[2])) {
                handleRecords(exchange, method, userId, parts[2], parts.length > 3 ? parts[3] : null);
            } else {
                send(exchange, 404, error("no such call"));
            }
        } catch (JSONException e) {
            send(exchange, 400, error(e.getMessage()));
        }
    }

    private void handleUser(HttpExchange exchange, String method, String userId, String id)
            throws IOException, JSONException {
        JSONObject user = users.get(id);
        if (user == null || !id.equals(userId)) {
            send(exchange, 404, error("user not found"));
        } else if (method.equals("DELETE")) {
            users.remove(id);
            sessions.values().removeIf(id::equals);
            for (Map<String, JSONObject> collection : records.values()) {
                collection.values().removeIf(record -> id.equals(record.optString("user_id")));
            }
            send(exchange, 200, "{}");
        } else {
            if (method.equals("PUT")) {
                merge(user, new JSONObject(read(exchange)).getJSONObject("user"));
            }
            JSONObject shown = new JSONObject(user.toString());
            shown.remove("password");
            send(exchange, 200, shown.toString());
        }
    }

    /** Lists (filtered by query parameters), creates, reads, merges into or deletes the account's records. */
    private void handleRecords(HttpExchange exchange, String method, String userId, String collection, String id)
            throws IOException, JSONException {
        if (id == null && method.equals("GET")) {
            String query = exchange.getRequestURI().getQuery();
            JSONArray list = new JSONArray();
            for (JSONObject record : records.get(collection).values()) {
                if ((userId.equals(record.optString("user_id")) || !record.has("user_id")) && matches(record, query)) {
                    list.put(record);
                }
            }
            send(exchange, 200, page(list, query).toString());
        } else if (id == null && method.equals("POST")) {
            send(exchange, 201, add(userId, collection, new JSONObject(read(exchange))).toString());
        } else {
            JSONObject record = owned(collection, id, userId);
            if (record == null) {
                send(exchange, 404, error(collection + " " + id + " not found"));
            } else if (method.equals("DELETE")) {
                records.get(collection).remove(id);
                send(exchange, 200, "{}");
            } else {
                if (method.equals("PUT")) {
                    merge(record, new JSONObject(read(exchange)));
                }
                send(exchange, 200, record.toString());
            }
        }
    }

    private JSONObject owned(String collection, String id, String userId) {
        JSONObject record = records.get(collection).get(id);
        return record != null && userId.equals(record.optString("user_id")) ? record : null;
    }

    /** The page (from 1) of the list that the query's "page" and "per_page" ask for; all of it without them. */
    private static JSONArray page(JSONArray list, String query) throws JSONException {
        Map<String, Integer> paging = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2 && PAGING.contains(keyValue[0])) {
                paging.put(keyValue[0], Integer.parseInt(keyValue[1]));
            }
        }
        if (!paging.containsKey("per_page")) {
            return list;
        }
        int size = paging.get("per_page");
        int from = (paging.getOrDefault("page", 1) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(from + size, list.length()); i++) {
            page.put(list.get(i));
        }
        return page;
    }

    private static boolean matches(JSONObject record, String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length == 2 && !keyValue[0].equals("app_id") && !PAGING.contains(keyValue[0]) && !keyValue[1].equals(record.optString(keyValue[0]))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Takes the update's keys; nested objects (settings, preferences) are merged key by key. */
    private static void merge(JSONObject target, JSONObject update) throws JSONException {
        for (Iterator<String> keys = update.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = update.get(key);
            if (value instanceof JSONObject && target.optJSONObject(key) != null && !key.equals("id")) {
                merge(target.getJSONObject(key), (JSONObject) value);
            } else if (!key.equals("id") && !key.equals("user_id")) {
                target.put(key, value);
            }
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
