/*
 * Keeps an in-memory list of playable items and locks on that list for every read and write, so
 * each call is atomic. Reads return a snapshot copy or the first match by media id. addOrUpdate
 * swaps out, in place, an item with the same media id and browsing path, and add appends with no
 * duplicate check.
 */
package com.talviren.radio.francebleu.android.player.repository

import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.francebleu.android.util.extension.indexOfNullable

class MediaRepository {

    private val items = mutableListOf<PlayableItem>()

    fun getAll(): List<PlayableItem> {
        return synchronized(items) {
            items.toList()
        }
    }

    fun clear() = synchronized(items) { items.clear() }

    operator fun get(mediaId: String): PlayableItem? {
        return synchronized(items) {
            // Only the media id is matched here, so when one id is stored under several browsing
            // paths, the earliest entry wins.
            items.firstOrNull { it.mediaId == mediaId }
        }
    }

    fun addOrUpdate(playableItem: PlayableItem) {
        synchronized(items) {
            val index = items.indexOfNullable { it.mediaId == playableItem.mediaId && it.browsingPath == playableItem.browsingPath }
            if (index == null) {
                items.add(playableItem)
            } else {
                // Removing and then inserting at the same index keeps the item's position in the
                // list.
                items.removeAt(index)
                items.add(index, playableItem)
            }
        }
    }

    fun add(newItems: List<PlayableItem>) {
        synchronized(items) {
            items.addAll(newItems)
        }
    }
}
