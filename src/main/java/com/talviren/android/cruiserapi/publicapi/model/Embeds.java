/*
 * Groups a response's embeds by kind into maps of images, audios and other embeds. The getter
 * names differ from the JSON-mapped field names image, audio and embed.
 */
package com.talviren.android.cruiserapi.publicapi.model;

import java.util.Map;

public class Embeds {

    /**
     * Embedded images
     */
    private Map<String, EmbedImage> image;

    /**
     * Embedded audios
     */
    private Map<String, EmbedAudio> audio;

    /**
     * Embedded others
     */
    private Map<String, Map<String, EmbedOther>> embed;

    public Map<String, EmbedImage> getImages() {
        return image;
    }

    public Map<String, EmbedAudio> getAudios() {
        return audio;
    }

    /**
     * The map is nested two levels deep, from an outer key to an inner key to an EmbedOther,
     * unlike the flat image and audio maps.
     */
    public Map<String, Map<String, EmbedOther>> getOthers() {
        return embed;
    }
}
