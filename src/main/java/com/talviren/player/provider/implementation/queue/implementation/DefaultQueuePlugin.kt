/*
 * Default queue builder, open so that a subclass can opt parent ids into queue commands by
 * overriding one method.
 */
package com.talviren.player.provider.implementation.queue.implementation

import android.content.res.Resources
import android.support.v4.media.MediaBrowserCompat
import com.talviren.player.playback.model.queue.Queue
import com.talviren.player.playback.model.queue.QueueItem
import com.talviren.player.provider.R
import com.talviren.player.provider.implementation.queue.QueuePlugin

/**
 * Queue of the playable items in their browsing order, titled [title]. A queue whose parent id
 * [handlesCommands] takes the session's add/remove queue item commands.
 */
open class DefaultQueuePlugin(
    resources: Resources,
    private val title: CharSequence = resources.getString(R.string.player_provider_queue_title),
) : QueuePlugin {

    /**
     * Override point; returning true also makes a provider that has this plugin registered choose
     * it for that id ahead of its default.
     */
    open fun handlesCommands(parentMediaBrowserId: String): Boolean = false

    override fun handles(parentMediaBrowserId: String): Boolean = handlesCommands(parentMediaBrowserId)

    /**
     * Queue ids are positions among playable items only: children [folder, A, B] give A id 0 and B
     * id 1, each tagged with the parent id.
     */
    override fun getQueue(parentMediaBrowserId: String, items: List<MediaBrowserCompat.MediaItem>): Queue =
        Queue(
            title,
            items.filter { it.isPlayable }.mapIndexed { index, mediaItem ->
                QueueItem(index.toLong(), parentMediaBrowserId, mediaItem.description)
            },
            handlesCommands(parentMediaBrowserId)
        )
}
