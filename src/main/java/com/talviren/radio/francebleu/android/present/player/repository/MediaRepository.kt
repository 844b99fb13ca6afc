/*
 * Keeps an in-memory list of PlayableItem objects and guards every read and write with a lock on
 * that list. getAll returns a snapshot copy. addOrUpdate replaces an entry that matches on both
 * mediaId and browsingPath, and add appends without any duplicate check.
 */
package com.talviren.radio.francebleu.android.present.player.repository

import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.francebleu.android.present.util.extension.indexOfNullable

class MediaRepository {

    private val items = ArrayList<PlayableItem>()

    fun getAll(): List<PlayableItem> = synchronized(items) { items.toList() }

    fun clear() = synchronized(items) {
        items.clear()
    }

    fun get(mediaId: String): PlayableItem? = synchronized(items) {
        items.firstOrNull { it.mediaId == mediaId }
    }

    fun addOrUpdate(playableItem: PlayableItem) {
        synchronized(items) {
            val index = items.indexOfNullable {
                it.mediaId == playableItem.mediaId &&
                    it.browsingPath == playableItem.browsingPath
            }
            if (index == null) {
                items.add(playableItem)
            } else {
                // Removing and then inserting at the same index swaps the item while keeping its
                // position; a null index means no entry matched both keys.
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
