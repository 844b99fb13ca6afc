/*
 * Declares how playable items are added or updated, either as a playlist or as simple items, and
 * how one is looked up by its item UUID.
 */
package com.talviren.radio.francebleu.android.player

import com.talviren.player.provider.implementation.model.PlayableItem

interface BleuMediaProviderInterface {

    fun addOrUpdatePlaylistItem(playableItems: List<PlayableItem>, callback: (String) -> Unit)

    fun addOrUpdateSimpleItem(playableItems: List<PlayableItem>, callback: ((Boolean, String?) -> Unit)?)

    fun addOrUpdateSimpleItem(item: PlayableItem)

    fun getPlayableItemFromItemUuid(itemUuid: String?): PlayableItem?
}
