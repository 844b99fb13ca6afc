/*
 * Stand-in for the engage (Voxm) API and the storage that takes vocal answers, which can't be had
 * here. A JDK HTTP server on 127.0.0.1 answers under /engage/ from one data file (diffusion spaces
 * and segments, each with the api_key it belongs to): it filters by the X-Api-Key header, picks a
 * space's active (ready) segments, pages and filters segments by status, keeps the votes it
 * receives and counts vote results from them, hands out upload slots, keeps the uploaded files
 * (PUT /engage/storage/<data_id>) and the confirmed answers. The rfengage SDK reaches it when the
 * system property "standin.url" holds its url() (see VoxmApi).
 */
package standin.engage;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EngageServer {
    public static final String SETTING = "standin.url";

    private final JsonObject data;
    private final Gson gson = new Gson();
    private HttpServer server;
    /** Votes received: each holds segment_id, voter_id and choice_ids. */
    public final List<JsonObject> votes = new ArrayList<>();
    /** Uploaded files by data_id. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Confirmed vocal answers: segment, diffusion_space, data_id and the user information sent. */
    public final List<JsonObject> answers = new ArrayList<>();
    private int nextDataId = 1;

    public EngageServer(InputStream dataFile) {
        this.data = JsonParser.parseReader(new InputStreamReader(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and points the SDK at it through the setting. */
    public EngageServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/engage/", this::handle);
        server.start();
        System.setProperty(SETTING, url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        System.clearProperty(SETTING);
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/engage/".length());
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            if (path.startsWith("storage/") && method.equals("PUT")) {
                uploads.put(path.substring("storage/".length()), ex.getRequestBody().readAllBytes());
                send(ex, 200, new JsonObject());
                return;
            }
            String key = ex.getRequestHeaders().getFirst("X-Api-Key");
            if (key == null || !knownKey(key)) {
                send(ex, 401, error("unknown api key"));
                return;
            }
            String[] p = path.split("/");
            if (method.equals("GET") && path.equals("2/diffusion_spaces/")) {
                send(ex, 200, ofKey("diffusion_spaces", key));
            } else if (method.equals("GET") && p.length == 4 && p[1].equals("diffusion_spaces") && p[3].equals("active_segment")) {
                JsonObject s = active(key, Integer.parseInt(p[2]));
                if (s == null) send(ex, 404, error("no active segment")); else send(ex, 200, s);
            } else if (method.equals("GET") && p.length == 4 && p[1].equals("diffusion_spaces") && p[3].equals("active_segments")) {
                JsonArray out = new JsonArray();
                for (String id : p[2].split(",")) {
                    JsonObject s = id.isEmpty() ? null : active(key, Integer.parseInt(id));
                    if (s != null) out.add(s);
                }
                send(ex, 200, out);
            } else if (method.equals("GET") && p.length == 2 && p[1].equals("show_segments")) {
                int page = Integer.parseInt(query.getOrDefault("page", "1"));
                int size = Integer.parseInt(query.getOrDefault("page_size", "10"));
                String status = query.get("status");
                JsonArray all = new JsonArray();
                for (JsonElement e : ofKey("segments", key)) {
                    if (status == null || status.equals(str(e.getAsJsonObject(), "status"))) all.add(e);
                }
                JsonArray out = new JsonArray();
                for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
                send(ex, 200, out);
            } else if (method.equals("GET") && p.length == 3 && p[1].equals("show_segments")) {
                JsonObject s = segment(key, Integer.parseInt(p[2]));
                if (s == null) send(ex, 404, error("no such segment")); else send(ex, 200, s);
            } else if (method.equals("GET") && p.length == 4 && p[1].equals("show_segments") && p[3].equals("vote-results")) {
                JsonObject s = segment(key, Integer.parseInt(p[2]));
                if (s == null) send(ex, 404, error("no such segment")); else send(ex, 200, results(s));
            } else if (method.equals("POST") && path.equals("1/interactions/")) {
                vote(ex, key);
            } else if (method.equals("POST") && path.equals("1/upload/")) {
                JsonObject body = body(ex).getAsJsonObject();
                String dataId = "audio-" + (nextDataId++) + "." + str(body, "extension");
                JsonObject out = new JsonObject();
                out.addProperty("url", url() + "engage/storage/" + dataId);
                out.addProperty("data_id", dataId);
                send(ex, 200, out);
            } else if (method.equals("PUT") && path.equals("1/interactions/")) {
                String dataId = query.get("data_id");
                JsonObject s = segment(key, Integer.parseInt(query.getOrDefault("segment", "-1")));
                if (s == null || dataId == null || !uploads.containsKey(dataId)) {
                    send(ex, 400, error("unknown segment or upload"));
                    return;
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("segment", s.get("id").getAsInt());
                answer.addProperty("diffusion_space", query.get("diffusion_space"));
                answer.addProperty("data_id", dataId);
                answer.add("user_information", body(ex));
                answers.add(answer);
                send(ex, 200, answer);
            } else {
                send(ex, 404, error("unknown path " + path));
            }
        } catch (RuntimeException e) {
            send(ex, 400, error(String.valueOf(e.getMessage())));
        }
    }

    private void vote(HttpExchange ex, String key) throws IOException {
        JsonObject vote = body(ex).getAsJsonObject();
        JsonObject s = segment(key, vote.get("segment_id").getAsInt());
        if (s == null) {
            send(ex, 404, error("no such segment"));
            return;
        }
        String voter = str(vote, "voter_id");
        for (JsonObject v : votes) {
            if (v.get("segment_id").getAsInt() == vote.get("segment_id").getAsInt() && voter.equals(str(v, "voter_id"))) {
                JsonObject out = error("already participated");
                out.addProperty("already_participated", true);
                send(ex, 400, out);
                return;
            }
        }
        JsonObject stored = new JsonObject();
        stored.add("segment_id", vote.get("segment_id"));
        stored.addProperty("voter_id", voter);
        stored.add("choice_ids", vote.getAsJsonObject("segment_content").get("choice_ids"));
        votes.add(stored);
        JsonObject out = new JsonObject();
        out.addProperty("task_id", "vote-" + votes.size());
        send(ex, 201, out);
    }

    /** One entry per choice of the segment: the votes naming it and their share in whole percent. */
    private JsonArray results(JsonObject segment) {
        int segmentId = segment.get("id").getAsInt();
        JsonArray out = new JsonArray();
        int total = 0;
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (JsonElement c : segment.getAsJsonArray("choices")) counts.put(c.getAsJsonObject().get("id").getAsInt(), 0);
        for (JsonObject v : votes) {
            if (v.get("segment_id").getAsInt() != segmentId) continue;
            total++;
            for (JsonElement id : v.getAsJsonArray("choice_ids")) counts.computeIfPresent(id.getAsInt(), (k, n) -> n + 1);
        }
        for (JsonElement c : segment.getAsJsonArray("choices")) {
            JsonObject choice = c.getAsJsonObject();
            int count = counts.get(choice.get("id").getAsInt());
            JsonObject r = new JsonObject();
            r.add("id", choice.get("id"));
            r.add("label", choice.get("label"));
            r.addProperty("count", count);
            r.addProperty("percentage", total == 0 ? 0 : Math.round(count * 100f / total));
            out.add(r);
        }
        return out;
    }

    private boolean knownKey(String key) {
        return ofKey("diffusion_spaces", key).size() > 0;
    }

    private JsonArray ofKey(String list, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (key.equals(str(e.getAsJsonObject(), "api_key"))) out.add(e);
        }
        return out;
    }

    private JsonObject segment(String key, int id) {
        for (JsonElement e : ofKey("segments", key)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The ready segment of the space that started last. */
    private JsonObject active(String key, int spaceId) {
        JsonObject best = null;
        for (JsonElement e : ofKey("segments", key)) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("diffusion_space_id").getAsInt() != spaceId || !"ready".equals(str(s, "status"))) continue;
            if (best == null || str(s, "start_date").compareTo(str(best, "start_date")) > 0) best = s;
        }
        return best;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    private static JsonElement body(HttpExchange ex) throws IOException {
        return JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) out.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
