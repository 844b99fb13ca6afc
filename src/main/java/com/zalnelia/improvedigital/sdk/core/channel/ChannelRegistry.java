/*
 * Keeps event channels by name in a HashMap; register is synchronized and replaces any channel
 * already stored under the same name.
 */
package com.zalnelia.improvedigital.sdk.core.channel;

import androidx.annotation.NonNull;

import com.zalnelia.improvedigital.sdk.utils.logging.Logger2;

import java.util.HashMap;

public final class ChannelRegistry {
    public HashMap<String, ChannelSubject> channels;
    @NonNull
    public Logger2 logger;

    public synchronized void register(final String name, final ChannelSubject channel) {
        Logger2.log("AdDataCache putting ad with key: " + name, 1);
        channels.put(name, channel);
    }

    public ChannelRegistry(@NonNull final Logger2 logger) {
        this.logger = logger;
        channels = new HashMap<>();
    }
}
