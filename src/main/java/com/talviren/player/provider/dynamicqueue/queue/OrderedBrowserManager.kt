/*
 * Keeps an in-memory snapshot, per playlist id, of item uuids paired with the playlist metadata
 * each item is shown with. invalidate reloads all items and playlists and rewrites the map. The
 * getters only read it, so they reflect the last invalidate and are empty before the first one.
 */
package com.talviren.player.provider.dynamicqueue.queue

import com.talviren.player.provider.dynamicqueue.repository.OrderedItemUuidRepository
import com.talviren.player.provider.dynamicqueue.repository.PlaylistRepository
import com.talviren.player.provider.dynamicqueue.repository.datastore.PlaylistEntity
import java.util.concurrent.ConcurrentHashMap

class OrderedBrowserManager(
    private val orderedItemUuidRepository: OrderedItemUuidRepository,
    private val playlistRepository: PlaylistRepository,
) {

    /**
     * Map of playlist ID to a list of pairs UUID to Playlist.
     */
    private val mapPlaylistIdsWithItems = ConcurrentHashMap<Long, List<UuidWithPlaylist>>()

    internal suspend fun invalidate() {
        val playlistItems = orderedItemUuidRepository.getAll()
        val allPlaylists = playlistRepository.getAll()
        val persistedPlaylist = allPlaylists.firstOrNull { it.persisted }
        // Items of the persisted playlist are added to every playlist's list. For example,
        // persisted playlist 1 with item A and playlist 2 with item B give key 1 -> [A] and key 2
        // -> [A, B], in getAll order, with A still tagged by playlist 1.
        allPlaylists.forEach { playlist ->
            mapPlaylistIdsWithItems[playlist.id] = playlistItems
                .filter { it.playlistId == playlist.id || (persistedPlaylist != null && it.playlistId == persistedPlaylist.id) }
                .map {
                    // Items belonging to the persisted playlist keep the persisted playlist as their playlist
                    val currentPlaylist =
                        if (persistedPlaylist != null && it.playlistId == persistedPlaylist.id) persistedPlaylist else playlist
                    UuidWithPlaylist(
                        uuid = it.uuid,
                        playlist = buildPlaylist(currentPlaylist),
                    )
                }
        }
    }

    /**
     * Unknown ids yield an empty list rather than null.
     */
    internal fun getUuidsWithAssociatedPlaylist(playlistId: Long) =
        mapPlaylistIdsWithItems[playlistId] ?: emptyList()

    internal fun getPlaylistIds(): List<Long> =
        mapPlaylistIdsWithItems.keys().toList()

    private fun buildPlaylist(playlist: PlaylistEntity) = Playlist(
        title = playlist.title,
        subtitle = playlist.subTitle,
        isPersisted = playlist.persisted,
    )

    data class UuidWithPlaylist(
        val uuid: String,
        val playlist: Playlist,
    )

    data class Playlist(
        val title: String?,
        val subtitle: String?,
        val isPersisted: Boolean,
    )
}
