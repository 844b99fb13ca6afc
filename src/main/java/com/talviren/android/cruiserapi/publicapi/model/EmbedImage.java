package com.talviren.android.cruiserapi.publicapi.model;

public class EmbedImage {

    private String type;

    private String author;

    private String legend;

    private String copyright;

    private String version;

    /**
     * Width and height are boxed Integers, so callers must check for null before unboxing them.
     */
    private Integer width;

    private Integer height;

    private String url;

    private EmbedQuery query;

    public String getType() {
        return type;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public String getVersion() {
        return version;
    }

    public String getAuthor() {
        return author;
    }

    public String getLegend() {
        return legend;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getUrl() {
        return url;
    }

    public EmbedQuery getQuery() {
        return query;
    }
}
