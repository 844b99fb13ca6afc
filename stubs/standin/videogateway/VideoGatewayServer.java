/*
 * Stand-in for the video player's outside servers, which can't be had here: the video gateway
 * (GET /videos/{id}), the token service (GET /token?url=...), the geolocation service
 * (GET /ws/edgescape.json), the streams (GET /streams/...) and the images (GET /images/...) that
 * fr.telrobex.player calls, and the audience services its trackers send to: Piano's collect
 * domain (POST /piano/event) and eStat's session and collect services (GET /estat/auth/{serial},
 * GET /estat/collect).
 * One JDK HTTP server on 127.0.0.1 answers from the data files of one folder
 * (stubs/standin/data/videogateway by default): videos.json maps a video id to its gateway
 * answer, geo.json maps networks to countries: the geolocation answer is the country of the
 * network that holds the client's address (the first X-Forwarded-For address, as behind an edge,
 * else the connection's), with no country for an address outside them. An image address that
 * videos.json names is answered with the placeholder image ../images/placeholder.png. Paths in
 * the answers that start with "/" are made absolute against this server, an unknown id gets a
 * 404 with the gateway's error body, a token is an HMAC of the stream URL appended to it, and a stream answers 403 (X-ErrorType: token)
 * without the right token. The streams are the files under streams/ (HLS playlists and their
 * MPEG-TS segments); a playlist is served with each URI it names made absolute and tokenized, as
 * a tokenizing CDN does. The audience hits it receives are kept, in order, in {@link #hits()}; an
 * eStat session answer names this server's collect service and a visitor id drawn from the serial. The player reaches it through its services' URL parameters
 * (GatewayWebService.getService, RetrofitUtil.buildRestAdapter), the token URL the gateway answer
 * names, and the setting: while it runs, the system property "standin.videogateway.url" holds its
 * url and RetrofitUtil builds every player service on it; "standin.estat.url" likewise holds its
 * eStat session service, where the eStat tag's AuthImpl asks.
 */
package standin.videogateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class VideoGatewayServer {
    private static final String TOKEN_SECRET = "standin-token-secret";
    public static final String SETTING = "standin.videogateway.url";
    public static final String ESTAT_SETTING = "standin.estat.url";

    private final File dataDir;
    private HttpServer server;
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());

    public VideoGatewayServer() {
        this(new File(System.getProperty("user.dir"), "stubs/standin/data/videogateway"));
    }

    public VideoGatewayServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public VideoGatewayServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/videos/", this::videos);
        server.createContext("/token", this::token);
        server.createContext("/streams/", this::stream);
        server.createContext("/ws/edgescape.json", this::geolocation);
        server.createContext("/images/", this::image);
        server.createContext("/piano/event", this::keepHit);
        server.createContext("/estat/collect", this::keepHit);
        server.createContext("/estat/auth/", this::estatSession);
        server.start();
        System.setProperty(SETTING, url() + "/");
        System.setProperty(ESTAT_SETTING, url() + "/estat/auth");
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        System.clearProperty(SETTING);
        System.clearProperty(ESTAT_SETTING);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The audience hits received so far: "path?query" then, for a POST, a space and its body. */
    public List<String> hits() {
        synchronized (hits) {
            return new ArrayList<>(hits);
        }
    }

    /** The token the token service gives for a stream URL. */
    public static String tokenFor(String streamUrl) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(TOKEN_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(streamUrl.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void videos(HttpExchange exchange) throws IOException {
        String id = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/videos/".length()), "UTF-8");
        JsonObject videos = read("videos.json").getAsJsonObject();
        if (!videos.has(id)) {
            JsonObject error = new JsonObject();
            error.addProperty("id", id);
            error.addProperty("code", 404);
            error.addProperty("message", "La vidéo " + id + " n'existe pas.");
            error.addProperty("can_retry", false);
            error.addProperty("show_code", true);
            send(exchange, 404, error.toString());
            return;
        }
        send(exchange, 200, absolute(videos.get(id).deepCopy()).toString());
    }

    private void token(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String streamUrl = null;
        if (query != null) {
            for (String part : query.split("&")) {
                if (part.startsWith("url=")) streamUrl = URLDecoder.decode(part.substring(4), "UTF-8");
            }
        }
        if (streamUrl == null || streamUrl.isEmpty()) {
            send(exchange, 400, "{\"message\":\"url is missing\"}");
            return;
        }
        String separator = streamUrl.contains("?") ? "&" : "?";
        JsonObject answer = new JsonObject();
        answer.addProperty("url", streamUrl + separator + "token=" + tokenFor(streamUrl));
        send(exchange, 200, answer.toString());
    }

    /** The country of the network that holds the client's address. */
    private void geolocation(HttpExchange exchange) throws IOException {
        String forwarded = exchange.getRequestHeaders().getFirst("X-Forwarded-For");
        InetAddress client = forwarded != null
                ? InetAddress.getByName(forwarded.split(",")[0].trim())
                : exchange.getRemoteAddress().getAddress();
        JsonObject geoInfo = new JsonObject();
        for (JsonElement network : read("geo.json").getAsJsonObject().getAsJsonArray("networks")) {
            String[] cidr = network.getAsJsonObject().get("cidr").getAsString().split("/");
            if (inNetwork(client.getAddress(), InetAddress.getByName(cidr[0]).getAddress(), Integer.parseInt(cidr[1]))) {
                geoInfo.add("country_code", network.getAsJsonObject().get("country_code"));
                break;
            }
        }
        JsonObject response = new JsonObject();
        response.add("geo_info", geoInfo);
        JsonObject answer = new JsonObject();
        answer.add("reponse", response);
        send(exchange, 200, answer.toString());
    }

    private static boolean inNetwork(byte[] address, byte[] network, int prefixBits) {
        if (address.length != network.length) return false;
        for (int bit = 0; bit < prefixBits; bit++) {
            int mask = 0x80 >> (bit % 8);
            if ((address[bit / 8] & mask) != (network[bit / 8] & mask)) return false;
        }
        return true;
    }

    /** The placeholder image, for an image address that videos.json names. */
    private void image(HttpExchange exchange) throws IOException {
        String videos = new String(Files.readAllBytes(new File(dataDir, "videos.json").toPath()), StandardCharsets.UTF_8);
        if (!videos.contains("\"" + exchange.getRequestURI().getRawPath() + "\"")) {
            send(exchange, 404, "{}");
            return;
        }
        byte[] body = Files.readAllBytes(new File(dataDir, "../images/placeholder.png").toPath());
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A stream file answers only with the token of its own URL; otherwise 403 with X-ErrorType:
     * token. A playlist's URIs are answered made absolute, each with its own token.
     */
    private void stream(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String path = exchange.getRequestURI().getRawPath();
        String streamUrl = url() + path;
        String token = null;
        if (query != null) {
            for (String part : query.split("&")) {
                if (part.startsWith("token=")) token = part.substring(6);
            }
        }
        if (token == null || !token.equals(tokenFor(streamUrl))) {
            exchange.getResponseHeaders().add("X-ErrorType", "token");
            send(exchange, 403, "{}");
            return;
        }
        File file = new File(dataDir, path.substring(1));
        if (path.contains("..") || !file.isFile()) {
            send(exchange, 404, "{}");
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String type = "video/mp2t";
        if (path.endsWith(".m3u8")) {
            type = "application/vnd.apple.mpegurl";
            StringBuilder playlist = new StringBuilder();
            for (String line : new String(body, StandardCharsets.UTF_8).split("\n")) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    String uri = URI.create(streamUrl).resolve(line.trim()).toString();
                    line = uri + "?token=" + tokenFor(uri);
                }
                playlist.append(line).append('\n');
            }
            body = playlist.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** eStat's session answer for a serial: full access, this server's collect service, a visitor id. */
    private void estatSession(HttpExchange exchange) throws IOException {
        String serial = exchange.getRequestURI().getRawPath().substring("/estat/auth/".length());
        hits.add(exchange.getRequestURI().getRawPath());
        long visitor = Integer.toUnsignedLong(serial.hashCode()) + 1;
        byte[] body = ("access=full|host=" + url() + "/estat/collect|cmsVI=\"" + visitor + "\"").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Keeps an audience hit (path, query and body) and answers it with an empty 200. */
    private void keepHit(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange), StandardCharsets.UTF_8);
        hits.add(exchange.getRequestURI().getRawPath() + (query != null ? "?" + query : "") + (body.isEmpty() ? "" : " " + body));
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Makes every string value that starts with "/" an URL of this server. */
    private JsonElement absolute(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue()));
            }
        } else if (element.isJsonArray()) {
            for (int i = 0; i < element.getAsJsonArray().size(); i++) {
                element.getAsJsonArray().set(i, absolute(element.getAsJsonArray().get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("/")) {
            return new JsonPrimitive(url() + element.getAsString());
        }
        return element;
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
