/*
 * Stand-in for the app's HTTP back ends, which can't be had here: the content API of
 * APP/data/access/proximity (under /proximityapi/v1/), address search (/adresse/), weather
 * (/meteofrance/) and routing (/tomtom/routing/1/), plus /audio/<file> for the streams the data
 * names (a live* stream plays on without end), /images/<name> (a plain placeholder image for each
 * image address the data names), the consent library's personal-data requests
 * (/consent/gdpr-data, kept in personalDataRequests()) and the Kirby tracker's hits (HEAD / with
 * the event in its query). Every request received is kept, in requests().
 * One JDK HTTP server on 127.0.0.1 answers each request from the data files of one folder
 * (stubs/standin/data by default): it filters by department or station, pages with a next cursor,
 * looks up by id, searches by query and computes routes and forecast times from the request.
 * The app reaches it when the system property "standin.url" holds its url() (see
 * APP/data/access/StandInSetting.kt).
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.Predicate;

public final class BackendServer {
    public static final String SETTING = "standin.url";
    private static final int DEFAULT_LIMIT = 10;

    private final File dataDir;
    private JsonObject proximity;
    private JsonArray places;
    private JsonArray forecasts;
    private HttpServer server;
    private final Set<String> images = new HashSet<>();
    private final List<JsonObject> personalDataRequests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public BackendServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and points the app at it through the setting. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        proximity = read("proximity.json").getAsJsonObject();
        places = read("places.json").getAsJsonArray();
        forecasts = read("forecasts.json").getAsJsonArray();
        server.createContext("/", this::handle);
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

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/standin/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        System.out.println("stand-in back end at " + new BackendServer(dir).start(port).url());
    }

    /** The personal-data requests received so far, in order. */
    public List<JsonObject> personalDataRequests() {
        synchronized (personalDataRequests) {
            return new ArrayList<>(personalDataRequests);
        }
    }

    /** The requests received so far, in order: the method, then the path and query as sent. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** A data file, with "{base}" standing for this server's url (the streams and images it serves). */
    private JsonElement read(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
        for (Matcher m = Pattern.compile("\\{base}images/([^\"]+)").matcher(text); m.find(); ) images.add(m.group(1));
        return JsonParser.parseString(text.replace("{base}", url()));
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        try {
            // the Kirby tracker's collect: each event is a HEAD on the root, its fields in the query
            if (path.equals("/") && "HEAD".equals(ex.getRequestMethod())) { send(ex, 200, null); return; }
            if (path.startsWith("/audio/")) {
                File f = new File(dataDir, "audio/" + new File(path.substring(7)).getName());
                if (!f.isFile()) { send(ex, 404, null); return; }
                if (f.getName().startsWith("live") && f.getName().endsWith(".wav")) { live(ex, Arrays.copyOf(Files.readAllBytes(f.toPath()), 44)); return; }
                byte[] body = Files.readAllBytes(f.toPath());
                ex.getResponseHeaders().add("Content-Type", f.getName().endsWith(".mp3") ? "audio/mpeg" : "audio/wav");
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(body); }
                return;
            }
            JsonElement answer;
            if (path.startsWith("/proximityapi/v1/")) {
                JsonObject body = "POST".equals(ex.getRequestMethod())
                        ? JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                        : null;
                answer = proximity(path.substring("/proximityapi/v1/".length()).split("/"), q, body);
            } else if (path.equals("/adresse/search/")) {
                answer = search(q);
            } else if (path.equals("/meteofrance/forecast")) {
                answer = forecast(q);
            } else if (path.startsWith("/tomtom/routing/1/calculateRoute/")) {
                answer = route(decode(path.substring("/tomtom/routing/1/calculateRoute/".length())), q);
            } else if (path.equals("/consent/gdpr-data") && "POST".equals(ex.getRequestMethod())) {
                answer = personalData(JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject());
            } else if (path.startsWith("/images/") && images.contains(decode(path.substring("/images/".length())))) {
                byte[] body = Files.readAllBytes(new File(dataDir, "images/placeholder.png").toPath());
                ex.getResponseHeaders().add("Content-Type", "image/png");
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(body); }
                return;
            } else {
                answer = null;
            }
            send(ex, answer == null ? 404 : 200, answer);
        } catch (RuntimeException e) {
            send(ex, 400, null);
        }
    }

    /**
     * A live stream plays on as a radio does: the file's WAV header with the largest sizes, then a
     * 440 Hz tone computed as it is read, until the listener hangs up (on a thread of its own, so
     * that the server goes on answering).
     */
    private static void live(HttpExchange ex, byte[] header) throws IOException {
        ByteBuffer format = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).putInt(4, -1).putInt(40, -1);
        int rate = format.getInt(24), channels = format.getShort(22);
        ex.getResponseHeaders().add("Content-Type", "audio/wav");
        ex.sendResponseHeaders(200, 0);
        Thread stream = new Thread(() -> {
            ByteBuffer chunk = ByteBuffer.allocate(rate / 10 * channels * 2).order(ByteOrder.LITTLE_ENDIAN);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(header);
                for (long sample = 0; ; ) {
                    chunk.clear();
                    while (chunk.hasRemaining()) {
                        short value = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample++ / rate));
                        for (int c = 0; c < channels; c++) chunk.putShort(value);
                    }
                    os.write(chunk.array());
                }
            } catch (IOException hungUp) {
                ex.close();
            }
        }, "standin live stream");
        stream.setDaemon(true);
        stream.start();
    }

    private static void send(HttpExchange ex, int code, JsonElement json) throws IOException {
        byte[] body = json == null ? new byte[0] : new Gson().toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        ex.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.merge(decode(pair.substring(0, i)), decode(pair.substring(i + 1)), (a, b) -> a + "," + b);
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- content API ----

    private JsonElement proximity(String[] p, Map<String, String> q, JsonObject body) {
        String first = p[0];
        String second = p.length > 1 ? p[1] : null;
        String third = p.length > 2 ? p[2] : null;
        switch (first) {
            case "home":
                if (second == null) return home(q);
                if (second.equals("live")) return live(q.get("bleuStationId"), q.get("ftvStationId"), true);
                if (second.equals("rubrics") && third == null) return highlights("rubrics");
                if (second.equals("rubrics")) return articlePage(a -> third.equals(str(a, "rubricId")), q);
                if (second.equals("highlights")) return highlight(third, q);
                if (second.equals("horoscope")) return horoscope(intOr(q.get("limit"), DEFAULT_LIMIT));
                return null;
            case "live":
                if ("talviRen".equals(second)) return wrap("stations", proxList("stations"));
                if ("talviren".equals(second)) return live(third, null, false);
                if ("francetelevision".equals(second)) return wrap("antennas", proxList("antennas"));
                if ("webradioDetails".equals(second)) return webRadio(third);
                return null;
            case "articles":
                if (second != null) return articleDetails(second);
                return articlePage(articleFilter(q), q);
            case "replay":
                if (second == null) return replay(q);
                if (second.equals("toListen")) return page(stationExpressions(third), q, intOr(q.get("limit"), DEFAULT_LIMIT), this::audio);
                if (second.equals("NewEpisodes")) return page(conceptExpressions(ids(body)), q, intOr(q.get("limit"), DEFAULT_LIMIT), this::audio);
                if (second.equals("podcasts-and-series")) return podcasts();
                return null;
            case "concepts":
                Set<String> wanted = body != null ? ids(body) : null;
                return wrap("concepts", filter(proxList("concepts"), c -> wanted != null
                        ? wanted.contains(str(c, "id"))
                        : has(c.getAsJsonObject().getAsJsonArray("stationIds"), q.get("bleuStationId")), this::concept));
            case "concept":
                return conceptPage(second, q);
            case "expression":
                return expression(second);
            case "program":
                return grid(q.get("date"), q.get("bleuStationId"));
            case "ftvReplays":
                return wrap("items", filter(proxList("ftvReplays"), r -> has(r.getAsJsonObject().getAsJsonArray("deptCodes"), q.get("deptCode")), this::replayItem));
            case "ftvreplays":
                return ftvReplay(second);
            case "path":
                return path(q.get("value"));
            default:
                return null;
        }
    }

    private JsonArray proxList(String name) {
        JsonArray a = proximity.getAsJsonArray(name);
        return a == null ? new JsonArray() : a;
    }

    private JsonObject byId(String list, String id) {
        for (JsonElement e : proxList(list)) if (String.valueOf(id).equals(str(e, "id"))) return e.getAsJsonObject();
        return null;
    }

    private JsonElement home(Map<String, String> q) {
        String dept = q.get("deptCode");
        JsonObject o = new JsonObject();
        o.add("live", live(q.get("bleuStationId"), q.get("ftvStationId"), true));
        o.add("highlights", highlights("highlights"));
        // an alert keeps its model: the app opens the article, concept or expression it names
        JsonArray alerts = filter(proxList("alerts"), a -> has(a.getAsJsonObject().getAsJsonArray("deptCodes"), dept), a -> {
            JsonObject alert = a.getAsJsonObject().deepCopy();
            alert.remove("deptCodes");
            return alert;
        });
        o.add("alert", alerts.size() > 0 ? alerts.get(0) : JsonNull.INSTANCE);
        Map<String, String> one = new LinkedHashMap<>();
        one.put("deptCode", dept);
        one.put("localOnly", "false");
        o.add("nationalArticles", articlePage(a -> deptCodes(a).isEmpty(), one));
        one.put("localOnly", "true");
        o.add("localArticles", articlePage(articleFilter(one), one));
        one.put("models", "event");
        o.add("eventArticles", articlePage(articleFilter(one), one));
        o.add("horoscope", horoscope(3));
        o.add("rubrics", highlights("rubrics"));
        o.add("toListen", page(stationExpressions(q.get("bleuStationId")), new LinkedHashMap<>(), DEFAULT_LIMIT, this::audio));
        JsonObject games = new JsonObject();
        JsonArray game = sortedArticles(a -> "games".equals(str(a, "theme")));
        games.add("article", game.size() > 0 ? articleLink(game.get(0)) : JsonNull.INSTANCE);
        o.add("games", games);
        o.add("ftvReplays", wrap("items", filter(proxList("ftvReplays"), r -> has(r.getAsJsonObject().getAsJsonArray("deptCodes"), dept), this::replayItem)));
        return o;
    }

    /** home/live (with web radios and the TV channel) or live/talviren/{id} (the station alone). */
    private JsonElement live(String stationId, String ftvStationId, boolean withOthers) {
        JsonObject station = byId("stations", stationId);
        if (station == null && !withOthers) return null;
        JsonObject now = new JsonObject();
        now.addProperty("delayToRefresh", proximity.get("delayToRefresh").getAsLong());
        now.add("talviRen", station == null ? JsonNull.INSTANCE : station);
        if (withOthers) {
            now.add("webradio", proxList("webradios"));
            JsonObject tv = byId("antennas", ftvStationId);
            now.add("franceTelevision", tv == null ? JsonNull.INSTANCE : tv);
        }
        return wrap("now", now);
    }

    private JsonElement webRadio(String id) {
        JsonObject radio = byId("webradios", id);
        if (radio == null) return null;
        JsonObject o = radio.deepCopy();
        o.addProperty("delayToRefresh", proximity.get("delayToRefresh").getAsLong());
        JsonArray played = radio.getAsJsonArray("playlist");
        long now = System.currentTimeMillis() / 1000;
        JsonArray prev = new JsonArray(), next = new JsonArray();
        if (played != null) for (JsonElement item : played) {
            (item.getAsJsonObject().get("broadcastDate").getAsLong() <= now ? prev : next).add(item);
        }
        o.remove("playlist");
        o.add("prev", wrap("items", prev));
        o.add("next", wrap("items", next));
        return o;
    }

    private Predicate<JsonElement> articleFilter(Map<String, String> q) {
        Set<String> depts = new HashSet<>(q.get("deptCode") == null ? List.of() : Arrays.asList(q.get("deptCode").split(",")));
        boolean localOnly = Boolean.parseBoolean(q.get("localOnly"));
        String models = q.get("models");
        String theme = q.get("theme");
        return a -> {
            List<String> codes = deptCodes(a);
            boolean place = codes.isEmpty() ? !localOnly : codes.stream().anyMatch(depts::contains);
            return place && (models == null || Arrays.asList(models.split(",")).contains(str(a, "model")))
                    && (theme == null || theme.equals(str(a, "theme")));
        };
    }

    private JsonArray sortedArticles(Predicate<JsonElement> keep) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement a : proxList("articles")) if (keep.test(a)) list.add(a);
        list.sort(Comparator.comparingLong((JsonElement a) -> a.getAsJsonObject().get("publicationDate").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private JsonObject articlePage(Predicate<JsonElement> keep, Map<String, String> q) {
        return page(sortedArticles(keep), q, intOr(q.get("limit"), DEFAULT_LIMIT), this::articleLink);
    }

    /** The link form of an article, as lists carry it. */
    private JsonElement articleLink(JsonElement article) {
        JsonObject a = article.getAsJsonObject();
        JsonObject l = new JsonObject();
        l.addProperty("articleId", str(a, "id"));
        // the app shows a link's header as its place and its body as its title
        l.addProperty("header", str(a, "localization"));
        l.addProperty("body", str(a, "title"));
        l.addProperty("description", str(a, "standfirst"));
        l.add("date", a.get("publicationDate"));
        l.add("publicationDate", a.get("publicationDate"));
        l.addProperty("type", str(a, "model"));
        l.add("tags", a.has("tags") ? a.get("tags") : new JsonArray());
        l.addProperty("isHighlight", a.has("highlightIds"));
        l.addProperty("source", str(a, "source"));
        for (String k : new String[]{"imageInfo", "eventInfo", "audioInfo"}) if (a.has(k)) l.add(k, a.get(k));
        return l;
    }

    private JsonElement articleDetails(String id) {
        JsonObject a = byId("articles", id);
        if (a == null) return null;
        JsonObject o = strip(a).getAsJsonObject();
        o.addProperty("type", str(a, "model"));
        JsonArray sameTheme = sortedArticles(b -> !id.equals(str(b, "id")) && String.valueOf(str(a, "theme")).equals(str(b, "theme")));
        JsonArray all = sortedArticles(b -> true);
        int at = 0;
        while (at < all.size() && !id.equals(str(all.get(at), "id"))) at++;
        o.add("sameTheme", sameTheme.size() > 0 ? articleLink(sameTheme.get(0)) : JsonNull.INSTANCE);
        o.add("nextArticle", at + 1 < all.size() ? articleLink(all.get(at + 1)) : JsonNull.INSTANCE);
        return o;
    }

    private JsonObject highlights(String list) {
        return wrap("highlightElements", filter(proxList(list), h -> true, this::strip));
    }

    private JsonElement highlight(String id, Map<String, String> q) {
        JsonObject h = byId("highlights", id);
        if (h == null) h = byId("rubrics", id);
        if (h == null) return null;
        JsonObject o = articlePage(a -> has(a.getAsJsonObject().getAsJsonArray("highlightIds"), id), q);
        for (String k : new String[]{"id", "title", "description", "visual"}) if (h.has(k)) o.add(k, h.get(k));
        return o;
    }

    private JsonElement horoscope(int limit) {
        JsonObject o = new JsonObject();
        JsonArray concepts = filter(proxList("concepts"), c -> "horoscope".equals(str(c, "theme")), this::concept);
        o.add("concept", concepts.size() > 0 ? concepts.get(0) : JsonNull.INSTANCE);
        JsonArray hs = filter(proxList("highlights"), h -> "horoscope".equals(str(h, "theme")), this::strip);
        o.add("highlight", hs.size() > 0 ? hs.get(0) : JsonNull.INSTANCE);
        o.add("articleLinks", page(sortedArticles(a -> "horoscope".equals(str(a, "theme"))), new LinkedHashMap<>(), limit, this::articleLink));
        return o;
    }

    private JsonElement replay(Map<String, String> q) {
        String station = q.get("bleuStationId");
        int limit = intOr(q.get("limit"), DEFAULT_LIMIT);
        JsonObject o = new JsonObject();
        o.add("mustSee", highlights("highlights"));
        o.add("recommendations", highlights("rubrics"));
        o.add("toListen", page(stationExpressions(station), new LinkedHashMap<>(), limit, this::audio));
        o.add("podcastsAndSeries", podcasts());
        o.add("ftvReplays", wrap("items", filter(proxList("ftvReplays"), r -> has(r.getAsJsonObject().getAsJsonArray("deptCodes"), q.get("deptCode")), this::replayItem)));
        JsonArray news = new JsonArray();
        for (JsonElement e : stationExpressions(station)) if ("news".equals(str(e, "theme")) && news.size() < limit) news.add(audio(e));
        o.add("latestNews", wrap("news", wrap("talviRen", news)));
        return o;
    }

    private JsonObject podcasts() {
        return wrap("concepts", filter(proxList("concepts"), c -> true, c -> {
            JsonObject p = new JsonObject();
            for (String k : new String[]{"id", "title", "visual"}) if (c.getAsJsonObject().has(k)) p.add(k, c.getAsJsonObject().get(k));
            return p;
        }));
    }

    private JsonElement concept(JsonElement c) {
        JsonObject o = c.getAsJsonObject().deepCopy();
        o.remove("stationIds");
        return o;
    }

    private JsonArray conceptExpressions(Set<String> conceptIds) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : proxList("expressions")) if (conceptIds.contains(str(e, "conceptId"))) list.add(e);
        list.sort(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().get("startTime").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private JsonArray stationExpressions(String stationId) {
        Set<String> ids = new HashSet<>();
        for (JsonElement c : proxList("concepts")) if (has(c.getAsJsonObject().getAsJsonArray("stationIds"), stationId)) ids.add(str(c, "id"));
        return conceptExpressions(ids);
    }

    /** The audio form (AudioInfoEntity) of an expression. */
    private JsonElement audio(JsonElement expression) {
        JsonObject e = expression.getAsJsonObject();
        JsonObject o = e.getAsJsonObject("audioInfo").deepCopy();
        o.addProperty("id", str(e, "id"));
        o.addProperty("title", str(e, "title"));
        if (e.has("visual")) o.add("visual", e.get("visual"));
        return o;
    }

    private JsonElement conceptPage(String id, Map<String, String> q) {
        JsonObject c = byId("concepts", id);
        if (c == null) return null;
        JsonObject expressions = page(conceptExpressions(Set.of(id)), q, DEFAULT_LIMIT, this::audio);
        for (String k : new String[]{"id", "visual", "title", "description"}) if (c.has(k)) expressions.add(k, c.get(k));
        JsonObject o = new JsonObject();
        o.add("concept", concept(c));
        o.add("expressions", expressions);
        return o;
    }

    private JsonElement expression(String id) {
        JsonObject e = byId("expressions", id);
        if (e == null) return null;
        JsonObject ex = e.deepCopy();
        String conceptId = str(e, "conceptId");
        ex.remove("conceptId");
        ex.add("audioInfo", audio(e));
        JsonObject c = byId("concepts", conceptId);
        ex.add("concept", c == null ? JsonNull.INSTANCE : concept(c));
        JsonArray linked = new JsonArray();
        for (JsonElement other : conceptExpressions(Set.of(String.valueOf(conceptId)))) if (!id.equals(str(other, "id"))) linked.add(audio(other));
        JsonObject o = new JsonObject();
        o.add("expression", ex);
        o.add("linkedExpressions", linked);
        return o;
    }

    /** The day's grid: each program of the station's schedule placed on the requested date (a Paris date, as the app sends it). */
    private JsonElement grid(String date, String stationId) {
        long day = LocalDate.parse(date).atStartOfDay(java.time.ZoneId.of("Europe/Paris")).toEpochSecond();
        long now = System.currentTimeMillis() / 1000;
        JsonArray grid = new JsonArray();
        for (JsonElement entry : proxList("schedule")) {
            JsonObject s = entry.getAsJsonObject();
            if (stationId != null && !has(s.getAsJsonArray("stationIds"), stationId)) continue;
            JsonObject item = new JsonObject();
            item.add("parent", gridAudio(s, day, now));
            JsonArray children = new JsonArray();
            JsonArray cs = s.getAsJsonArray("children");
            if (cs != null) for (JsonElement child : cs) children.add(gridAudio(child.getAsJsonObject(), day, now));
            item.add("children", children);
            grid.add(item);
        }
        return wrap("grid", grid);
    }

    private JsonObject gridAudio(JsonObject s, long day, long now) {
        String[] hm = str(s, "time").split(":");
        long start = day + Integer.parseInt(hm[0]) * 3600L + Integer.parseInt(hm[1]) * 60L;
        long duration = s.get("duration").getAsLong();
        JsonObject o = strip(s).getAsJsonObject();
        o.remove("time");
        o.remove("children");
        o.addProperty("id", str(s, "id") + "-" + day);
        o.addProperty("formattedDate", String.format(Locale.FRENCH, "%02dh%02d", Integer.parseInt(hm[0]), Integer.parseInt(hm[1])));
        o.addProperty("startTime", start);
        o.addProperty("isOnAir", start <= now && now < start + duration);
        return o;
    }

    private JsonElement replayItem(JsonElement r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "conceptTitle", "region", "publicationDate", "duration", "visual", "category"}) {
            if (r.getAsJsonObject().has(k)) o.add(k, r.getAsJsonObject().get(k));
        }
        return o;
    }

    private JsonElement ftvReplay(String id) {
        JsonObject r = byId("ftvReplays", id);
        if (r == null) return null;
        JsonObject o = strip(r).getAsJsonObject();
        o.add("replayLinks", wrap("items", filter(proxList("ftvReplays"),
                x -> !id.equals(str(x, "id")) && String.valueOf(str(r, "conceptTitle")).equals(str(x, "conceptTitle")), this::replayItem)));
        return o;
    }

    /** An article by its share address, a show or an episode by its path (a full address, as the API gives it). */
    private JsonElement path(String url) {
        String[][] models = {{"articles", "Article", "shareUrl"}, {"concepts", "Concept", "path"}, {"expressions", "Expression", "path"}};
        for (String[] m : models) for (JsonElement e : proxList(m[0])) {
            if (url != null && url.equals(str(e, m[2]))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(e, "id"));
                o.addProperty("model", m[1]);
                o.addProperty("url", url);
                return o;
            }
        }
        return null;
    }

    /** Keeps a personal-data request; the answer numbers it and names the rights it asks for. */
    private JsonElement personalData(JsonObject request) {
        personalDataRequests.add(request);
        JsonObject o = new JsonObject();
        o.addProperty("requestId", personalDataRequests.size());
        JsonArray rights = new JsonArray();
        for (String k : new String[]{"accessData", "rectifyData", "optout"}) if (request.has(k) && request.get(k).getAsInt() == 1) rights.add(k);
        o.add("rights", rights);
        return o;
    }

    // ---- address search, weather, routing ----

    private JsonElement search(Map<String, String> q) {
        String wanted = fold(q.getOrDefault("q", ""));
        String type = q.get("type");
        int limit = intOr(q.get("limit"), 5);
        JsonArray features = new JsonArray();
        for (JsonElement p : places) {
            JsonObject place = p.getAsJsonObject();
            if (features.size() >= limit) break;
            if (type != null && !type.isEmpty() && !type.equals(str(place, "type"))) continue;
            if (wanted.isEmpty() || !(fold(str(place, "label")).contains(wanted) || String.valueOf(str(place, "postcode")).startsWith(wanted))) continue;
            JsonObject geometry = new JsonObject();
            JsonArray coordinates = new JsonArray();
            coordinates.add(place.get("lon"));
            coordinates.add(place.get("lat"));
            geometry.add("coordinates", coordinates);
            JsonObject properties = new JsonObject();
            for (String k : new String[]{"label", "name", "postcode", "citycode", "city", "street"}) if (place.has(k)) properties.add(k, place.get(k));
            JsonObject feature = new JsonObject();
            feature.add("geometry", geometry);
            feature.add("properties", properties);
            features.add(feature);
        }
        return wrap("features", features);
    }

    private static String fold(String s) {
        return Normalizer.normalize(String.valueOf(s), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    /** The forecast of the place nearest to lat/lon, its hours and days counted from now. */
    private JsonElement forecast(Map<String, String> q) {
        double lat = Double.parseDouble(q.get("lat")), lon = Double.parseDouble(q.get("lon"));
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement f : forecasts) {
            double d = distance(lat, lon, f.getAsJsonObject().get("lat").getAsDouble(), f.getAsJsonObject().get("lon").getAsDouble());
            if (d < best) { best = d; nearest = f.getAsJsonObject(); }
        }
        long hour = System.currentTimeMillis() / 1000 / 3600 * 3600;
        long day = hour / 86400 * 86400;
        JsonObject o = new JsonObject();
        o.add("forecast", timed(nearest.getAsJsonArray("hours"), hour, 3600));
        o.add("daily_forecast", timed(nearest.getAsJsonArray("days"), day, 86400));
        return o;
    }

    private static JsonArray timed(JsonArray items, long start, long step) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            JsonObject o = items.get(i).getAsJsonObject().deepCopy();
            o.addProperty("dt", start + i * step);
            out.add(o);
        }
        return out;
    }

    /** Routes from origin to destination: the straight line's length, with the traffic of the data's hour. */
    private JsonElement route(String path, Map<String, String> q) {
        String[] ends = path.substring(0, path.indexOf("/json")).split(":");
        String[] o = ends[0].split(","), d = ends[1].split(",");
        double oLat = Double.parseDouble(o[0]), oLng = Double.parseDouble(o[1]);
        double dLat = Double.parseDouble(d[0]), dLng = Double.parseDouble(d[1]);
        JsonObject traffic = proximity.getAsJsonObject("traffic");
        double speed = traffic.get("speedKmh").getAsDouble();
        double delayShare = traffic.getAsJsonArray("delayShareByHour").get(java.time.LocalTime.now(ZoneOffset.UTC).getHour()).getAsDouble();
        boolean avoidTolls = "tollRoads".equals(q.get("avoid"));
        boolean summaryOnly = "summaryOnly".equals(q.get("routeRepresentation"));
        // Alternatives are capped at two here, and each is the same straight line lengthened by
        // 12% per index, plus 8% when tolls are avoided. TomTom computes distinct routes and
        // allows up to five alternatives.
        int count = 1 + Math.min(intOr(q.get("maxAlternatives"), 0), 2);
        double straight = distance(oLat, oLng, dLat, dLng) * traffic.get("roadFactor").getAsDouble();
        long now = System.currentTimeMillis() / 1000;
        JsonArray routes = new JsonArray();
        for (int i = 0; i < count; i++) {
            double length = straight * (1 + 0.12 * i + (avoidTolls ? 0.08 : 0));
            // For example, 10000 m at 50 km/h (13.89 m/s) takes 720 s; with a delay share of 0.25
            // the delay is 180 s, and travelTimeInSeconds is 900, since TomTom also counts the
            // traffic delay within it.
            long travel = Math.round(length / (speed / 3.6));
            long delay = Math.round(travel * delayShare);
            JsonObject summary = new JsonObject();
            summary.addProperty("lengthInMeters", Math.round(length));
            summary.addProperty("travelTimeInSeconds", travel + delay);
            summary.addProperty("trafficDelayInSeconds", delay);
            summary.addProperty("trafficLengthInMeters", Math.round(length * delayShare));
            summary.addProperty("departureTime", java.time.Instant.ofEpochSecond(now).toString());
            summary.addProperty("arrivalTime", java.time.Instant.ofEpochSecond(now + travel + delay).toString());
            JsonObject leg = new JsonObject();
            leg.add("summary", summary);
            JsonArray points = new JsonArray();
            // Gives eleven evenly spaced points on the straight line from origin to destination,
            // or none with summaryOnly, rather than the road geometry TomTom returns.
            int n = summaryOnly ? 0 : 10;
            for (int k = 0; k <= n && n > 0; k++) {
                JsonObject pt = new JsonObject();
                pt.addProperty("latitude", oLat + (dLat - oLat) * k / n);
                pt.addProperty("longitude", oLng + (dLng - oLng) * k / n);
                points.add(pt);
            }
            leg.add("points", points);
            JsonArray sections = new JsonArray();
            // Gives at most one traffic section, always from point 3 to point 6 whatever the
            // route, whereas TomTom places its sections where the traffic actually is.
            if (delay > 0 && n > 0) {
                JsonObject s = new JsonObject();
                s.addProperty("startPointIndex", 3);
                s.addProperty("endPointIndex", 6);
                s.addProperty("sectionType", "TRAFFIC");
                s.addProperty("simpleCategory", "JAM");
                s.addProperty("delayInSeconds", delay);
                s.addProperty("magnitudeOfDelay", delayShare > 0.3 ? 3 : delayShare > 0.1 ? 2 : 1);
                sections.add(s);
            }
            JsonObject route = new JsonObject();
            route.add("summary", summary);
            JsonArray legs = new JsonArray();
            legs.add(leg);
            route.add("legs", legs);
            route.add("sections", sections);
            routes.add(route);
        }
        return wrap("routes", routes);
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    // ---- helpers ----

    /** One page of a list: offset "next" cursor in, the following cursor (or null) out. */
    private JsonObject page(JsonArray all, Map<String, String> q, int limit, java.util.function.Function<JsonElement, JsonElement> map) {
        int from = intOr(q.get("next"), 0);
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + limit); i++) items.add(map.apply(all.get(i)));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("next", from + limit < all.size() ? String.valueOf(from + limit) : null);
        JsonObject o = new JsonObject();
        o.add("pagination", pagination);
        o.add("items", items);
        return o;
    }

    private static JsonArray filter(JsonArray in, Predicate<JsonElement> keep, java.util.function.Function<JsonElement, JsonElement> map) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) if (keep.test(e)) out.add(map.apply(e));
        return out;
    }

    /** The stored object without the fields only this server reads. */
    private JsonElement strip(JsonElement e) {
        JsonObject o = e.getAsJsonObject().deepCopy();
        for (String k : new String[]{"deptCodes", "stationIds", "highlightIds", "rubricId", "model"}) o.remove(k);
        return o;
    }

    private static List<String> deptCodes(JsonElement a) {
        List<String> codes = new ArrayList<>();
        JsonArray arr = a.getAsJsonObject().getAsJsonArray("deptCodes");
        if (arr != null) for (JsonElement c : arr) codes.add(c.getAsString());
        return codes;
    }

    private static boolean has(JsonArray arr, String value) {
        if (arr == null || value == null) return false;
        for (JsonElement e : arr) if (value.equals(e.getAsString())) return true;
        return false;
    }

    private static Set<String> ids(JsonObject body) {
        Set<String> ids = new HashSet<>();
        if (body != null && body.has("conceptsIds")) for (JsonElement e : body.getAsJsonArray("conceptsIds")) ids.add(e.getAsString());
        return ids;
    }

    private static String str(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static int intOr(String s, int fallback) {
        return s == null || s.isEmpty() ? fallback : Integer.parseInt(s);
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }
}
