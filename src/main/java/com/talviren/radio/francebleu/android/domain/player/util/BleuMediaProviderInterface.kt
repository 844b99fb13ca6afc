/*
 * Declares how PlayableItems are registered with and read from a media provider: simple and
 * playlist additions report back through callbacks, items are looked up by media id, and the live
 * item is refreshed from station metadata.
 */
package com.talviren.radio.francebleu.android.domain.player.util

import android.content.Context

import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.francebleu.android.domain.live.model.LiveNowMetaDataDto
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation

interface BleuMediaProviderInterface {
 fun addOrUpdateSimpleItem(items: List<PlayableItem>, callback: (Boolean) -> Unit)
 fun addOrUpdatePlaylistItem(items: List<PlayableItem>, callback: (String) -> Unit)
 fun getBleuPlayableItem(mediaId: String): PlayableItem
 fun updateLiveItem(context: Context, station: BleuStation, metaData: LiveNowMetaDataDto, mediaId: String)

}
