/*
 * Passes queue building to the registered plugins and falls back to a default plugin, so a queue
 * is always returned.
 */
package com.talviren.player.provider.implementation.queue

import android.content.res.Resources
import android.support.v4.media.MediaBrowserCompat
import com.talviren.player.playback.model.queue.Queue
import com.talviren.player.provider.implementation.queue.implementation.DefaultQueuePlugin
import com.talviren.player.provider.queue.MediaQueueProvider

/**
 * The first plugin that handles the parent id builds the queue, else the default plugin does.
 */
class StandardMediaQueueProvider(resources: Resources) : MediaQueueProvider {

    /**
     * Used whenever no plugin matches, even for ids its own handles method rejects.
     */
    private val defaultPlugin = DefaultQueuePlugin(resources)
    private val plugins = mutableListOf<QueuePlugin>()

    fun addPlugin(plugin: QueuePlugin) {
        plugins.add(plugin)
    }

    /**
     * When several plugins handle the same id, registration order decides which one builds the
     * queue.
     */
    override fun getQueue(parentMediaBrowserId: String, items: List<MediaBrowserCompat.MediaItem>): Queue =
        (plugins.firstOrNull { it.handles(parentMediaBrowserId) } ?: defaultPlugin)
            .getQueue(parentMediaBrowserId, items)
}
