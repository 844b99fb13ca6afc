/*
 * Thin suspend wrapper over the ordered item DAO taken from the shared persistent database,
 * storing which playlist each item uuid belongs to and its index there. Every method forwards to
 * one DAO call except add, which makes two calls in sequence.
 */
package com.talviren.player.provider.dynamicqueue.repository

import android.content.Context
import com.talviren.player.provider.dynamicqueue.repository.datastore.OrderedItemUuidDao
import com.talviren.player.provider.dynamicqueue.repository.datastore.OrderedItemUuidEntity
import com.talviren.player.provider.persistent.repository.datastore.PersistentDatabase

/**
 * The repository handles everything related to the [OrderedItemUuidEntity].
 * This is the way to communicate with the database.
 */
class OrderedItemUuidRepository(
    context: Context,
    persistentDatabase: PersistentDatabase = PersistentDatabase.getInstance(context),
) {
    private val dao: OrderedItemUuidDao = persistentDatabase.dynamicQueueItemDao()

    /**
     * Null when no row has this uuid.
     */
    suspend fun getPlaylistIdByItemUuid(itemUuid: String): Long? =
        dao.getByUuid(itemUuid)?.playlistId

    suspend fun getByUuid(itemUuid: String): OrderedItemUuidEntity? = dao.getByUuid(itemUuid)

    /**
     * Passes the whole id list to the DAO in a single call.
     */
    suspend fun getOrderedUuidsByPlaylistIds(playlistIds: List<Long>) =
        dao.getOrderedUuids(playlistIds)

    suspend fun getAll(): List<OrderedItemUuidEntity> = dao.getAll()

    suspend fun getByPlaylistId(playlistId: Long) = dao.getByPlaylistId(playlistId)

    suspend fun insertOrReplaceAll(items: List<OrderedItemUuidEntity>) {
        dao.insertOrReplaceAll(items)
    }

    /**
     * Runs two DAO calls in order: incrementIndexFrom is given indexInPlaylist to make room, then
     * the new row is written at that index through insertOrReplace.
     */
    suspend fun add(itemUuid: String, playlistId: Long, indexInPlaylist: Int, persisted: Boolean) {
        dao.incrementIndexFrom(indexInPlaylist)
        val item = OrderedItemUuidEntity(
            uuid = itemUuid,
            playlistId = playlistId,
            index = indexInPlaylist,
            persisted = persisted,
        )
        dao.insertOrReplace(item)
    }

    suspend fun deleteByUuid(uuid: String) {
        dao.deleteByUuid(uuid)
    }

    suspend fun deleteByPlaylistIds(playlistIds: List<Long>) {
        dao.deleteByPlaylistIds(playlistIds)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }
}
