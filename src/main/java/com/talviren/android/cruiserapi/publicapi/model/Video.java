/*
 * Read-only model for a video, holding its URL, a provider string and a list of images.
 */
package com.talviren.android.cruiserapi.publicapi.model;

import java.util.List;

public class Video {

    /**
     * The list is returned as stored and is null when the data has none.
     */
    private List<Image> images;

    private String provider;

    private String url;

    /**
     * video url
     */
    public String getUrl() {
        return url;
    }

    /**
     * video provider
     */
    public String getProvider() {
        return provider;
    }

    public List<Image> getImages() {
        return images;
    }
}
