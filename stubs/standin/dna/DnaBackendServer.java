/*
 * Stand-in for the P2P streaming SDK's backend (io.dravoza.dna), which can't be had here. One JDK
 * HTTP server on 127.0.0.1 answers from one data file (stubs/standin/data/dna.json by default: the
 * customers, each with its key, the app bundle ids it may run in, its zone, its contents, its
 * session quota and the configurations it injects):
 * - POST /distributor/delivery-client-activation (the SDK's activation at app start): yes when the
 *   key is known and the bundle id allowed;
 * - POST /router/az: the customer's availability zone, a path under this server;
 * - POST /<zone>/distributor/v1/config/native: 401 for an unknown key, 403 for a bundle id the key
 *   does not allow, else a new peer id and token, the backend paths, the customer's properties and
 *   counts (content activated when the customer lists it, quota reached once its sessions are used);
 * - POST /<zone>/distributor/v1/injectedConf2: with a token it gave out, the customer's "and-sdk" and
 *   "peer-agent" configurations, else 401;
 * - POST /klara/<customer>/<kind> (stats, traffic, control...): analytics of a session, kept with
 *   the peer id of their token; 401 without a known token.
 * Every request is kept, in order, in {@link #requests()}. While it runs the system property
 * "standin.dna.url" holds its url; DnaClientInitializer reads it for its backend (the router is the
 * same server).
 */
package standin.dna;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DnaBackendServer {
    public static final String SETTING = "standin.dna.url";

    private final JsonArray customers;
    private HttpServer server;
    private final List<JsonObject> requests = Collections.synchronizedList(new ArrayList<>());
    /** Tokens given out: token -> {peerId, customer}. */
    private final Map<String, JsonObject> sessions = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, Integer> sessionCounts = Collections.synchronizedMap(new HashMap<>());

    public DnaBackendServer() throws IOException {
        this(new File(System.getProperty("user.dir"), "stubs/standin/data/dna.json"));
    }

    public DnaBackendServer(File dataFile) throws IOException {
        try (FileReader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            customers = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("customers");
        }
    }

    public DnaBackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty(SETTING, url());
        return this;
    }

    public void stop() {
        System.clearProperty(SETTING);
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Each request received: method, path, authorization (or null) and body (JSON, or null). */
    public List<JsonObject> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = raw.trim().startsWith("{") ? JsonParser.parseString(raw).getAsJsonObject() : null;
            JsonObject record = new JsonObject();
            record.addProperty("method", ex.getRequestMethod());
            record.addProperty("path", path);
            record.addProperty("authorization", auth);
            record.add("body", body);
            requests.add(record);

            if (path.equals("/distributor/delivery-client-activation")) {
                JsonObject customer = customer(body, "dcKey");
                JsonObject out = new JsonObject();
                out.addProperty("activateDeliveryClient", customer != null && allows(customer, body));
                send(ex, 200, out);
            } else if (path.equals("/router/az")) {
                JsonObject customer = customer(body, "dravozaKey");
                if (customer == null) { send(ex, 404, error("unknown key")); return; }
                JsonObject out = new JsonObject();
                out.addProperty("path", customer.get("zone").getAsString());
                send(ex, 200, out);
            } else if (path.endsWith("/distributor/v1/config/native")) {
                activate(ex, body);
            } else if (path.endsWith("/distributor/v1/injectedConf2")) {
                JsonObject session = session(auth);
                if (session == null) { send(ex, 401, error("unknown token")); return; }
                JsonObject customer = session.getAsJsonObject("customer");
                JsonObject out = new JsonObject();
                out.add("and-sdk", config(customer, "sdkConfig"));
                out.add("peer-agent", config(customer, "peerAgentConfig"));
                send(ex, 200, out);
            } else if (path.startsWith("/klara/")) {
                JsonObject session = session(auth);
                if (session == null) { send(ex, 401, error("unknown token")); return; }
                record.addProperty("peerId", session.get("peerId").getAsString());
                ex.sendResponseHeaders(204, -1);
                ex.close();
            } else {
                send(ex, 404, error("no such path"));
            }
        } catch (RuntimeException e) {
            send(ex, 400, error(String.valueOf(e.getMessage())));
        }
    }

    private void activate(HttpExchange ex, JsonObject body) throws IOException {
        JsonObject customer = customer(body, "dravozaKey");
        if (customer == null) { send(ex, 401, error("unknown key")); return; }
        if (!allows(customer, body)) { send(ex, 403, error("bundle id not allowed")); return; }
        String key = customer.get("dravozaKey").getAsString();
        int used = sessionCounts.merge(key, 1, Integer::sum);
        String name = customer.get("name").getAsString();

        String peerId = UUID.randomUUID().toString();
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("peerId", peerId);
        session.add("customer", customer);
        sessions.put(token, session);

        JsonObject paths = new JsonObject();
        paths.addProperty("trackerPath", "tracker/" + name);
        paths.addProperty("signalingPath", "signaling/" + name);
        paths.addProperty("klaraPath", "klara/" + name);
        JsonObject properties = new JsonObject();
        properties.addProperty("name", name);
        properties.addProperty("activationRatio", customer.get("activationRatio").getAsDouble());
        JsonObject counts = new JsonObject();
        counts.addProperty("contentActivated", contains(customer.getAsJsonArray("contents"), body.get("content")));
        counts.addProperty("usageQuotaReached", used > customer.get("maxSessions").getAsInt());

        JsonObject out = new JsonObject();
        out.addProperty("bypassed", customer.get("bypassed").getAsBoolean());
        out.addProperty("peerId", peerId);
        out.addProperty("token", token);
        out.add("backendPaths", paths);
        out.add("propertyParameters", properties);
        out.add("backendCounts", counts);
        send(ex, 200, out);
    }

    private JsonObject customer(JsonObject body, String keyName) {
        if (body == null || !body.has(keyName)) return null;
        for (JsonElement c : customers) {
            if (c.getAsJsonObject().get("dravozaKey").equals(body.get(keyName))) return c.getAsJsonObject();
        }
        return null;
    }

    private static boolean allows(JsonObject customer, JsonObject body) {
        return contains(customer.getAsJsonArray("bundleIds"), body.get("bundleId"));
    }

    private static boolean contains(JsonArray list, JsonElement value) {
        return value != null && list != null && list.contains(value);
    }

    private JsonObject session(String auth) {
        return auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7)) : null;
    }

    private static JsonObject config(JsonObject customer, String name) {
        JsonObject out = new JsonObject();
        out.add("config", customer.has(name) ? customer.get(name) : new JsonObject());
        return out;
    }

    private static JsonObject error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("error", message);
        return out;
    }

    private static void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
