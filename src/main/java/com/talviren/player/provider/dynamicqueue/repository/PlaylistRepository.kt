/*
 * Wraps the playlist DAO from the shared persistent database; its methods are not suspend
 * functions and return the DAO's results directly.
 */
package com.talviren.player.provider.dynamicqueue.repository

import android.content.Context
import com.talviren.player.provider.R
import com.talviren.player.provider.dynamicqueue.repository.datastore.PlaylistDao
import com.talviren.player.provider.dynamicqueue.repository.datastore.PlaylistEntity
import com.talviren.player.provider.persistent.repository.datastore.PersistentDatabase

class PlaylistRepository(
    private val context: Context,
    persistentDatabase: PersistentDatabase = PersistentDatabase.getInstance(context),
) {
    private val dao: PlaylistDao = persistentDatabase.playlistDao()

    fun getAll(): List<PlaylistEntity> = dao.getAll()

    fun getLastVolatilePlaylistId(): Long = dao.getLastVolatilePlaylistId()

    /**
     * Returns the existing persisted playlist's id, or inserts one titled with the queue title
     * string and returns the id that add yields, so repeated calls reuse one row.
     */
    fun createPersistedPlaylistIfNeeded(): Long =
        dao.getPersistedPlaylist()?.id
            ?: add(
                title = context.getString(R.string.player_provider_queue_title),
                persisted = true,
            )

    /**
     * With no arguments this creates an untitled, non-persisted playlist.
     */
    fun add(title: String? = null, subtitle: String? = null, persisted: Boolean = false) =
        dao.insertOrReplace(
            PlaylistEntity(
                title = title,
                subTitle = subtitle,
                persisted = persisted,
            ),
        )

    fun deleteByIds(playlistIds: List<Long>) = dao.deleteByIds(playlistIds)

    fun deleteAll() = dao.deleteAll()
}
