/*
 * Acts as the app's single dynamic-queue media provider, keeping every added PlayableItem in a
 * MediaRepository and then updating the queue on an IO coroutine. Because onLoadItems returns the
 * repository's contents, items must be written there before the queue is refreshed. Lookups check
 * the provider's own items first and fall back to the repository. Coroutines run in a MainScope
 * owned by the instance, and the speed actions plugin is registered when it is built.
 */
package com.talviren.radio.francebleu.android.player.provider

import android.content.Context
import com.talviren.player.action.plugins.speed.SpeedCustomActionsPlugin
import com.talviren.player.provider.dynamicqueue.DynamicQueueMediaProvider
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.player.BleuMediaProviderInterface
import com.talviren.radio.francebleu.android.player.repository.MediaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BleuMediaProvider private constructor(context: Context) :
    DynamicQueueMediaProvider(context), BleuMediaProviderInterface, CoroutineScope by MainScope() {

    companion object {
        @Volatile
        private var singleton: BleuMediaProvider? = null

        /**
         * Only the first caller's context builds the provider; later calls return the same
         * instance and ignore their context.
         */
        fun with(context: Context): BleuMediaProvider {
            synchronized(BleuMediaProvider::class.java) {
                return singleton ?: BleuMediaProvider(context).apply {
                    singleton = this
                }
            }
        }
    }

    private val mediaRepository: MediaRepository

    init {
        val resources = context.resources

        mediaRepository = MediaRepository()

        addPlugin(SpeedCustomActionsPlugin(resources))
    }

    override fun addOrUpdateSimpleItem(playableItems: List<PlayableItem>, callback: ((Boolean, String?) -> Unit)?) {
        playableItems.forEach {
            mediaRepository.addOrUpdate(it)
        }
        // The repository writes above complete before this coroutine starts, so the queue sees the
        // new items; the callback is passed through to invalidate.
        launch(Dispatchers.IO) { invalidate(null, callback) }
    }

    override fun addOrUpdatePlaylistItem(playableItems: List<PlayableItem>, callback: (String) -> Unit) {
        playableItems.forEach {
            mediaRepository.addOrUpdate(it)
        }

        launch(Dispatchers.IO) {
            val videoUuid = with(AnalyticUtil) { String.empty() }
            // The wrapper drops the first callback argument and hands the caller only the uuid
            // string.
            addItemsInVolatileQueue(videoUuid, playableItems, { _, uuid -> callback(uuid) })
        }
    }

    override suspend fun onLoadItems(): List<PlayableItem> {
        return mediaRepository.getAll()
    }

    override fun getPlayableItemFromItemUuid(itemUuid: String?): PlayableItem? {
        // A null uuid returns null without querying the repository.
        return getPlayableItem(itemUuid) ?: itemUuid?.let { mediaRepository.get(it) }
    }

    override fun addOrUpdateSimpleItem(playableItem: PlayableItem) {
        // Single-item form with no completion callback.
        addOrUpdateSimpleItem(listOf(playableItem), null)
    }
}
