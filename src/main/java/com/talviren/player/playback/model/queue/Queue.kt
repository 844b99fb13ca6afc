package com.talviren.player.playback.model.queue

/**
 * A playing queue with the title shown to media session clients.
 */
class Queue(
    val title: CharSequence?,
    val items: List<QueueItem>,
    val handlesCommands: Boolean = false
)
