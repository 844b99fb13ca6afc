/*
 * Read-only model holding the uuid, type and preset that the embed classes expose through
 * getQuery.
 */
package com.talviren.android.cruiserapi.publicapi.model;

public class EmbedQuery {

    private String uuid;

    private String type;

    private String preset;

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public String getPreset() {
        return preset;
    }
}
