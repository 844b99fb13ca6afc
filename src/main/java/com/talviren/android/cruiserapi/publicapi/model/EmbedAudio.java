/*
 * Read-only Gson model for one embedded audio item, holding text metadata, station ids, a creation
 * value, a URL and a nested EmbedQuery. No setter or constructor assigns the fields, so they are
 * filled only by deserialization and stay null when the JSON lacks them.
 */
package com.talviren.android.cruiserapi.publicapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmbedAudio {

    private String type;

    private String version;

    private String title;

    private String copyright;

    /**
     * The JSON key is the snake_case station_id, but it is read into a list of integers.
     */
    @SerializedName("station_id")
    private List<Integer> stationIds;

    @SerializedName("external_type")
    private String externalType;

    /**
     * Boxed Long, so a missing value reads as null rather than zero.
     */
    private Long created;

    private String url;

    private EmbedQuery query;

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getCopyright() {
        return copyright;
    }

    public List<Integer> getStationIds() {
        return stationIds;
    }

    public String getExternalType() {
        return externalType;
    }

    public Long getCreated() {
        return created;
    }

    public String getUrl() {
        return url;
    }

    public EmbedQuery getQuery() {
        return query;
    }
}
