/*
 * Holds one process-wide media provider that stores playable items in a MediaRepository looked up
 * by media id and feeds them to the player's dynamic queue. Simple items are written to the
 * repository and the provider is then invalidated on the IO dispatcher. Playlist items are also
 * added to the volatile queue, and the resulting media id is returned through the callback. Live
 * updates rebuild an existing item through PlayableItemMapper and reuse the simple-item path.
 */
package com.talviren.radio.francebleu.android.present.player.provider

import android.content.Context

import com.talviren.player.action.plugins.speed.SpeedCustomActionsPlugin
import com.talviren.player.provider.dynamicqueue.DynamicQueueMediaProvider
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.francebleu.android.domain.live.model.LiveNowMetaDataDto
import com.talviren.radio.francebleu.android.domain.player.PlayableItemMapper
import com.talviren.radio.francebleu.android.domain.player.util.BleuMediaProviderInterface
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.utils.empty
import com.talviren.radio.francebleu.android.present.player.repository.MediaRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The private constructor means instances come only from with() in the companion object.
 */
class BleuMediaProvider private constructor(context: Context) : DynamicQueueMediaProvider(context),
    CoroutineScope by MainScope(),
    BleuMediaProviderInterface {

    private val mediaRepository = MediaRepository()

    init {
        addPlugin(SpeedCustomActionsPlugin(context.resources))
    }

    private fun getItemByMediaId(mediaId: String) = mediaRepository[mediaId]

    override fun addOrUpdateSimpleItem(
        newItems: List<PlayableItem>,
        callback: ((Boolean) -> Unit)?
    ) {
        // Repository writes happen on the calling thread before the coroutine starts; only
        // invalidate runs on IO.
        newItems.forEach { media -> mediaRepository.addOrUpdate(media) }
        launch(Dispatchers.IO) { invalidate(callback) }
    }

    override fun addOrUpdatePlaylistItem(newItems: List<PlayableItem>, callback: (String) -> Unit) {
        newItems.forEach { media -> mediaRepository.addOrUpdate(media) }

        launch(Dispatchers.IO) {
            addItemsInVolatileQueue(
                String.empty(),
                newItems,
                { _, newMediaId -> callback(newMediaId) }
            )
        }
    }

    /**
     * Returns everything in the repository, including items added by either add method.
     */
    override suspend fun onLoadItems() = mediaRepository.getAll()

    override fun getBleuPlayableItem(mediaId: String): PlayableItem? = getPlayableItem(mediaId)

    override fun updateLiveItem(context: Context, station: BleuStation, liveMetadata: LiveNowMetaDataDto, liveId: String) {
        // If liveId is not in the repository, the update is silently skipped.
        val item = getItemByMediaId(liveId)
        item?.let {
            val updatedMedia =
                PlayableItemMapper.updateLiveItem(context, item, station, liveMetadata)

            addOrUpdateSimpleItem(listOf(updatedMedia), null)
        }
    }

    companion object {

        @Volatile
        private var singleton: BleuMediaProvider? = null

        /**
         * Locking on the class makes creation happen once; the context from the first call is
         * kept, and later contexts are ignored.
         */
        fun with(context: Context) =
            synchronized(BleuMediaProvider::class.java) {
                singleton ?: BleuMediaProvider(context).also { singleton = it }
            }
    }
}
