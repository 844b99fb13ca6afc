/*
 * Maps sort options to their request strings, and getValue returns the raw string.
 */
package com.talviren.android.cruiserapi.publicapi.model.request;

/**
 * Sort keys for requests
 */
public enum ReqSort {
    /**
     * The constants whose names end in DESC are exactly the ones whose values start with "-".
     */
    CREATED_TIME_DESC("-createdTime"),
    START_TIME_DESC("-startTime"),
    SHORT_TITLE_ASC("shortTitle"),
    MANUAL_UPDATE_DESC("-manual_update"),
    EPISODE_NUMBER("episodeNumber");

    private String value;

    ReqSort(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
