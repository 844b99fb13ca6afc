/*
 * Maps the two request model types to their string values, and offers them as a list or as one
 * comma-joined string.
 */
package com.talviren.android.cruiserapi.publicapi.model.request;

import java.util.Arrays;
import java.util.List;

public enum ReqModel {
    ARTICLE("article"),
    DIFFUSION("diffusion");

    private String value;

    ReqModel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Arrays.asList gives a fixed-size list. Both helpers name each constant by hand, so a new
     * constant must be added to each of them.
     */
    public static List<String> getAll() {
        return Arrays.asList(
            ARTICLE.getValue(),
            DIFFUSION.getValue()
        );
    }

    /**
     * Produces "article,diffusion".
     */
    public static String getAllSerialized() {
        return ARTICLE.getValue() + "," + DIFFUSION.getValue();
    }
}
