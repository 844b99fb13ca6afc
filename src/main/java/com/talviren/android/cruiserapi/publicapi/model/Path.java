/*
 * Read-only model holding a uuid and a type string, each returned as parsed.
 */
package com.talviren.android.cruiserapi.publicapi.model;

public class Path {

    private String uuid;

    private String type;

    /**
     * Get uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Get type
     */
    public String getType() {
        return type;
    }
}
