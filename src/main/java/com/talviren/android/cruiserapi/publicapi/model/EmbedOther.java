/*
 * Read-only Gson model for an embed that is neither an image nor audio, holding provider and
 * author details, sizing, duration, thumbnail data, ids, raw HTML, consent-related ids, a URL and
 * a nested EmbedQuery. Many JSON keys are snake_case and are mapped to camelCase fields with
 * @SerializedName. Nothing in the class sets or checks the values, so each getter returns exactly
 * what was parsed, or null when the key is missing.
 */
package com.talviren.android.cruiserapi.publicapi.model;

import com.google.gson.annotations.SerializedName;

public class EmbedOther {

    private String type;

    private String version;

    @SerializedName("provider_name")
    private String providerName;

    @SerializedName("provider_url")
    private String providerUrl;

    private String title;

    @SerializedName("author_name")
    private String authorName;

    @SerializedName("author_url")
    private String authorUrl;

    @SerializedName("is_plus")
    private String isPlus;

    private String width;

    /**
     * Height, duration, the thumbnail sizes and videoId are boxed Integers, so they can be null
     * and must be checked before unboxing.
     */
    private Integer height;

    private Integer duration;

    private String description;

    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    @SerializedName("thumbnail_width")
    private Integer thumbnailWidth;

    @SerializedName("thumbnail_height")
    private Integer thumbnailHeight;

    @SerializedName("thumbnail_url_with_play_button")
    private String thumbnailUrlWithPlayButton;

    @SerializedName("upload_date")
    private String uploadDate;

    @SerializedName("video_id")
    private Integer videoId;

    private String uri;

    /**
     * Holds the raw HTML string exactly as parsed, with no escaping or checking applied here.
     */
    private String html;

    @SerializedName("didomi_vendor_id")
    private String didomiVendorId;

    @SerializedName("didomi_purposes")
    private String didomiPurposes;

    private String url;

    /**
     * Uses the same EmbedQuery type as the image and audio embeds, so all three expose uuid, type
     * and preset the same way.
     */
    private EmbedQuery query;

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProviderUrl() {
        return providerUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public String getIsPlus() {
        return isPlus;
    }

    public String getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Integer getThumbnailWidth() {
        return thumbnailWidth;
    }

    public Integer getThumbnailHeight() {
        return thumbnailHeight;
    }

    public String getThumbnailUrlWithPlayButton() {
        return thumbnailUrlWithPlayButton;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public Integer getVideoId() {
        return videoId;
    }

    public String getUri() {
        return uri;
    }

    public String getHtml() {
        return html;
    }

    public String getDidomiVendorId() {
        return didomiVendorId;
    }

    public String getDidomiPurposes() {
        return didomiPurposes;
    }

    public String getUrl() {
        return url;
    }

    public EmbedQuery getQuery() {
        return query;
    }
}
