/*
 * SQLite access for playlists over an SQLiteOpenHelper. Every read is sorted by id through query
 * and mapped to a PlaylistEntity column by column, and writes go straight to the writable
 * database.
 */
package com.talviren.player.provider.dynamicqueue.repository.datastore

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Reads and writes the playlist table; lists come back in creation order.
 */
class PlaylistDao(private val helper: SQLiteOpenHelper) {

    fun getAll(): List<PlaylistEntity> = query(null, null)

    /**
     * 0 when there is no volatile (non persisted) playlist.
     */
    fun getLastVolatilePlaylistId(): Long = query("persisted = 0", null).lastOrNull()?.id ?: 0L

    /**
     * The persisted playlist with the lowest id, or null when there is none.
     */
    fun getPersistedPlaylist(): PlaylistEntity? = query("persisted = 1", null).firstOrNull()

    /**
     * Returns the id of the stored row (a new id when [playlist] has id 0).
     */
    fun insertOrReplace(playlist: PlaylistEntity): Long {
        val values = ContentValues().apply {
            // Leaving out the id lets SQLite assign a new one, while a non-zero id replaces the
            // row that has that id.
            if (playlist.id != 0L) put("id", playlist.id)
            put("title", playlist.title)
            put("sub_title", playlist.subTitle)
            put("persisted", if (playlist.persisted) 1 else 0)
            put("create_at", playlist.createAt)
        }
        // insertWithOnConflict returns the row id, or -1 on error.
        return helper.writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun deleteByIds(playlistIds: List<Long>) {
        // For example, ids [3, 5] give id IN (?,?) with the arguments "3" and "5".
        helper.writableDatabase.delete(
            TABLE,
            "id IN (${playlistIds.joinToString(",") { "?" }})",
            playlistIds.map { it.toString() }.toTypedArray()
        )
    }

    fun deleteAll() {
        helper.writableDatabase.delete(TABLE, null, null)
    }

    /**
     * Because of the sort by id, getLastVolatilePlaylistId takes the volatile row with the highest
     * id.
     */
    private fun query(selection: String?, args: Array<String>?): List<PlaylistEntity> =
        helper.readableDatabase.query(TABLE, null, selection, args, null, null, "id")
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.toEntity() else null }.toList() }

    /**
     * Column indexes are looked up for each row, and a missing column throws
     * IllegalArgumentException from getColumnIndexOrThrow.
     */
    private fun Cursor.toEntity() = PlaylistEntity(
        id = getLong(getColumnIndexOrThrow("id")),
        title = getString(getColumnIndexOrThrow("title")),
        subTitle = getString(getColumnIndexOrThrow("sub_title")),
        persisted = getInt(getColumnIndexOrThrow("persisted")) != 0,
        createAt = getLong(getColumnIndexOrThrow("create_at")),
    )

    private companion object {
        const val TABLE = "playlist"
    }
}
