/*
 * SQLite access over an SQLiteOpenHelper. Every read goes through query, which sorts by
 * playlist_id then item_index and maps each cursor row to an OrderedItemUuidEntity. Every write
 * opens the writable database directly, and only insertOrReplaceAll wraps its writes in a
 * transaction.
 */
package com.talviren.player.provider.dynamicqueue.repository.datastore

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Reads and writes the ordered_item_uuid table; lists come back in playlist then index order.
 */
class OrderedItemUuidDao(private val helper: SQLiteOpenHelper) {

    /**
     * When several rows share the uuid, the one with the lowest playlist id, then the lowest
     * index, is returned.
     */
    fun getByUuid(uuid: String): OrderedItemUuidEntity? =
        query("uuid = ?", arrayOf(uuid)).firstOrNull()

    /**
     * Returns uuids from all the given playlists, grouped by playlist and then ordered by index.
     */
    fun getOrderedUuids(playlistIds: List<Long>): List<String> =
        query(inIds(playlistIds), playlistIds.map { it.toString() }.toTypedArray()).map { it.uuid }

    fun getAll(): List<OrderedItemUuidEntity> = query(null, null)

    fun getByPlaylistId(playlistId: Long): List<OrderedItemUuidEntity> =
        query("playlist_id = ?", arrayOf(playlistId.toString()))

    fun insertOrReplaceAll(items: List<OrderedItemUuidEntity>) {
        val db = helper.writableDatabase
        // One transaction covers the batch. If an exception is thrown, setTransactionSuccessful is
        // never reached and endTransaction rolls back every row.
        db.beginTransaction()
        try {
            items.forEach { insertOrReplace(it) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun insertOrReplace(item: OrderedItemUuidEntity) {
        val values = ContentValues().apply {
            put("uuid", item.uuid)
            put("playlist_id", item.playlistId)
            put("item_index", item.index)
            put("persisted", if (item.persisted) 1 else 0)
        }
        // With CONFLICT_REPLACE, a row that clashes on a unique key is deleted and the new row is
        // inserted.
        helper.writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun incrementIndexFrom(index: Int) {
        // Every row whose index is at or above the given index moves up by one, whatever its
        // playlist. For example, with index 2, rows at 2 and 3 move to 3 and 4.
        helper.writableDatabase.execSQL("UPDATE $TABLE SET item_index = item_index + 1 WHERE item_index >= ?", arrayOf(index))
    }

    fun deleteByUuid(uuid: String) {
        helper.writableDatabase.delete(TABLE, "uuid = ?", arrayOf(uuid))
    }

    fun deleteByPlaylistIds(playlistIds: List<Long>) {
        helper.writableDatabase.delete(TABLE, inIds(playlistIds), playlistIds.map { it.toString() }.toTypedArray())
    }

    fun deleteAll() {
        helper.writableDatabase.delete(TABLE, null, null)
    }

    /**
     * One placeholder per id; for example, [4, 9] gives playlist_id IN (?,?).
     */
    private fun inIds(ids: List<Long>) = "playlist_id IN (${ids.joinToString(",") { "?" }})"

    /**
     * The use block closes the cursor after every row has been read.
     */
    private fun query(selection: String?, args: Array<String>?): List<OrderedItemUuidEntity> =
        helper.readableDatabase.query(TABLE, null, selection, args, null, null, "playlist_id, item_index")
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.toEntity() else null }.toList() }

    private fun Cursor.toEntity() = OrderedItemUuidEntity(
        uuid = getString(getColumnIndexOrThrow("uuid")),
        playlistId = getLong(getColumnIndexOrThrow("playlist_id")),
        index = getInt(getColumnIndexOrThrow("item_index")),
        persisted = getInt(getColumnIndexOrThrow("persisted")) != 0,
    )

    private companion object {
        const val TABLE = "ordered_item_uuid"
    }
}
