// Stand-in for the Piano Analytics Java SDK (io.piano:analytics, not served here): one event.
package io.piano.analytics;

import java.util.HashMap;
import java.util.Map;

public class Event {
    private final String name;
    private final Map<String, Object> data;

    public Event(String name, Map<String, Object> data) {
        this.name = name;
        this.data = data != null ? new HashMap<>(data) : new HashMap<>();
    }

    public String getName() { return name; }

    public Map<String, Object> getData() { return data; }
}
