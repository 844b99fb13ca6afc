/*
 * Extends the standard media provider with playlists kept in a database. The playlist repository
 * holds the playlists, the ordered item uuid repository holds which item uuid sits at which index
 * of which playlist, and the ordered browser manager serves both to browsing. Every write goes to
 * the repositories first and then calls orderedBrowserManager.invalidate, so browsing reflects the
 * change. Browse requests under the dynamic queue root go to the plugin registered in init, which
 * lists either the playlists or one playlist's items.
 */
package com.talviren.player.provider.dynamicqueue

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import com.talviren.player.provider.dynamicqueue.queue.DynamicQueuePlugin
import com.talviren.player.provider.dynamicqueue.queue.OrderedBrowserManager
import com.talviren.player.provider.dynamicqueue.repository.OrderedItemUuidRepository
import com.talviren.player.provider.dynamicqueue.repository.PlaylistRepository
import com.talviren.player.provider.dynamicqueue.repository.datastore.OrderedItemUuidEntity
import com.talviren.player.provider.dynamicqueue.utils.PlaylistHelper
import com.talviren.player.provider.implementation.StandardMediaProvider
import com.talviren.player.provider.implementation.browser.BrowserItemPlugin
import com.talviren.player.provider.implementation.browser.StandardMediaBrowserItemProvider.Companion.toMediaItem
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.search.PlayParams
import com.talviren.player.utils.getItemUuid

/**
 * A media provider whose playlists (the dynamic queue) are stored in the player's database. Each
 * playlist is browsed under "rfplayer://player.dynamic.queue.rf/<playlistId>/" with its items in
 * their stored order; its queue takes the session's add/remove queue item commands.
 */
abstract class DynamicQueueMediaProvider(context: Context) : StandardMediaProvider(context.resources) {

    private val orderedItemUuidRepository = OrderedItemUuidRepository(context)
    private val playlistRepository = PlaylistRepository(context)
    /**
     * Property initializers run in declaration order, before init, so both repositories exist when
     * the manager is built.
     */
    private val orderedBrowserManager = OrderedBrowserManager(orderedItemUuidRepository, playlistRepository)

    init {
        addPlugin(DynamicQueuePlugin(context.resources))
        addPlugin(object : BrowserItemPlugin() {
            // Matches the root itself and any playlist id beneath it.
            override fun handles(parentMediaBrowserId: String) = parentMediaBrowserId.startsWith(DYNAMIC_QUEUE_ROOT)

            override fun getChildren(parentMediaBrowserId: String, params: PlayParams?) =
                getDynamicQueueChildren(parentMediaBrowserId)
        })
        // The first load is launched without being awaited, so construction returns before the
        // manager has read the database.
        coroutineScope.launchOnIO { orderedBrowserManager.invalidate() }
    }

    /**
     * Replaces the volatile playlists by a new one, titled [title] when not empty, holding [items]
     * in their given order, then reloads the catalog. [callback] gets the success and the new
     * playlist's parent media browser id.
     */
    suspend fun addItemsInVolatileQueue(
        title: String,
        items: List<PlayableItem>,
        callback: (Boolean, String) -> Unit
    ) {
        // Volatile means persisted is false; persisted playlists and their items are kept.
        val volatileIds = playlistRepository.getAll().filter { !it.persisted }.map { it.id }
        orderedItemUuidRepository.deleteByPlaylistIds(volatileIds)
        playlistRepository.deleteByIds(volatileIds)
        // An empty title is stored as null.
        val playlistId = playlistRepository.add(title = title.ifEmpty { null })
        // Indexes follow the list order; for example, three items get 0, 1 and 2 in the new
        // playlist.
        orderedItemUuidRepository.insertOrReplaceAll(
            items.mapIndexed { index, item -> OrderedItemUuidEntity(item.uuid, playlistId, index, persisted = false) }
        )
        orderedBrowserManager.invalidate()
        // The second value from invalidate is dropped, and the callback gets the new playlist's
        // browser id instead. For example, playlist 7 gives the root followed by "7/".
        invalidate(null) { success, _ -> callback(success, dynamicQueueMediaBrowserId(playlistId)) }
    }

    /**
     * Adds the item of [description] to its dynamic queue playlist at [position].
     */
    override suspend fun onAddQueueItem(description: MediaDescriptionCompat, position: Int) {
        // A description without an item uuid is ignored.
        val uuid = description.getItemUuid() ?: return
        val parentId = description.mediaId?.let { getParentMediaBrowserId(it) }
        // When the media id carries no playlist id, the item goes to the last volatile playlist.
        val playlistId = PlaylistHelper.extractPlaylistIdFromParentMediaBrowserId(parentId)
            ?: playlistRepository.getLastVolatilePlaylistId()
        // Always added as non-persisted, whatever the playlist.
        orderedItemUuidRepository.add(uuid, playlistId, position, persisted = false)
        orderedBrowserManager.invalidate()
    }

    override suspend fun onRemoveQueueItem(description: MediaDescriptionCompat) {
        // Removal uses the uuid alone, with no playlist id, and a description without a uuid is
        // ignored.
        orderedItemUuidRepository.deleteByUuid(description.getItemUuid() ?: return)
        orderedBrowserManager.invalidate()
    }

    private fun getDynamicQueueChildren(parentMediaBrowserId: String): List<MediaBrowserCompat.MediaItem> {
        // With no playlist id, as for the root itself, every known playlist is listed as a
        // browsable folder that has only a media id and no title.
        val playlistId = PlaylistHelper.extractPlaylistIdFromParentMediaBrowserId(parentMediaBrowserId)
            ?: return orderedBrowserManager.getPlaylistIds().map {
                MediaBrowserCompat.MediaItem(
                    MediaDescriptionCompat.Builder().setMediaId(dynamicQueueMediaBrowserId(it)).build(),
                    MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
                )
            }
        // Items keep the manager's order and take this playlist's browser id as their parent;
        // uuids missing from itemsRepository are left out.
        return orderedBrowserManager.getUuidsWithAssociatedPlaylist(playlistId)
            .mapNotNull { itemsRepository.get(it.uuid)?.toMediaItem(parentMediaBrowserId) }
    }

    /**
     * For example, 12 gives the root followed by "12/".
     */
    private fun dynamicQueueMediaBrowserId(playlistId: Long) = "$DYNAMIC_QUEUE_ROOT$playlistId/"

    companion object {
        private const val DYNAMIC_QUEUE_ROOT = "rfplayer://player.dynamic.queue.rf/"
    }
}
