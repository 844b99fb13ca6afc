package com.talviren.radio.francebleu.android.player

import android.support.v4.media.MediaBrowserCompat
import com.talviren.player.provider.implementation.model.PlayableItem

interface BleuMediaProviderInterface {

    fun addOrUpdatePlaylistItem(itemsList: List<PlayableItem>, result: (List<String>) -> Unit)

    fun addOrUpdateSimpleItem(items: List<PlayableItem>, result: (MediaBrowserCompat.MediaItem?, Boolean) -> Unit)

    fun addOrUpdateSimpleItem(item: PlayableItem)

    /**
     * Returns null when no playable item is known for the given uuid.
     */
    fun getPlayableItemFromItemUuid(itemUuid: String): PlayableItem?
}
