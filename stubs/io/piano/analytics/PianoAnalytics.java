// Stand-in for the Piano Analytics Java SDK (io.piano:analytics, not served here): sends each
// event as JSON to the configured collect domain ("<domain>/event?s=<site>&idclient=<visitor>")
// on a background thread; events without a configuration are dropped.
package io.piano.analytics;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PianoAnalytics {
    private static PianoAnalytics instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private PianoAnalytics() {}

    public static synchronized PianoAnalytics getInstance(Context context) {
        if (instance == null) instance = new PianoAnalytics();
        return instance;
    }

    public void sendEvent(Event event, Configuration configuration) {
        if (event == null || configuration == null || configuration.getCollectDomain() == null) return;
        executor.execute(() -> post(event, configuration));
    }

    private void post(Event event, Configuration configuration) {
        HttpURLConnection connection = null;
        try {
            JSONObject data = new JSONObject();
            for (Map.Entry<String, Object> entry : event.getData().entrySet()) {
                data.put(entry.getKey(), entry.getValue());
            }
            JSONObject json = new JSONObject();
            json.put("name", event.getName());
            json.put("data", data);
            JSONObject body = new JSONObject();
            body.put("events", new JSONArray().put(json));

            String domain = configuration.getCollectDomain();
            String base = domain.startsWith("http") ? domain : "https://" + domain;
            String visitor = configuration.getVisitorId() != null ? configuration.getVisitorId() : "";
            URL url = new URL(base + "/event?s=" + configuration.getSite()
                    + "&idclient=" + URLEncoder.encode(visitor, "UTF-8"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
        } catch (Exception ignored) {
            // Hits that cannot be sent are lost, as with no network.
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
