/*
 * Map of ads by string key whose put and remove are synchronized on the cache; remove hands the ad
 * over, so a stored ad can be taken out only once.
 */
package com.zalnelia.improvedigital.sdk.core;

import androidx.annotation.NonNull;

import com.zalnelia.improvedigital.sdk.core.models.Ad;
import com.zalnelia.improvedigital.sdk.utils.logging.Logger2;

import java.util.HashMap;

public final class AdDataCache {
    public final HashMap<String, Ad> ads;
    @NonNull
    public Logger2 logger;

    public synchronized void put(final String key, final Ad ad) {
        Logger2.log("AdDataCache putting ad with key: " + key, 1);
        ads.put(key, ad);
    }

    public synchronized Ad remove(final String key) {
        // A null key returns null without touching the map, and an unknown key also yields null.
        return key == null ? null : ads.remove(key);
    }

    public AdDataCache(@NonNull final Logger2 logger) {
        this.logger = logger;
        ads = new HashMap<>();
    }
}
