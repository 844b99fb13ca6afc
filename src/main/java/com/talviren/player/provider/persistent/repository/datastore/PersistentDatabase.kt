/*
 * Single SQLite helper per process, holding two tables: playlists, and the item uuids ordered
 * inside them. The two DAOs are built lazily on this helper and handed out through its accessors.
 */
package com.talviren.player.provider.persistent.repository.datastore

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.talviren.player.provider.dynamicqueue.repository.datastore.OrderedItemUuidDao
import com.talviren.player.provider.dynamicqueue.repository.datastore.PlaylistDao

/**
 * The player's persistent store: the playlists of the dynamic queue and their ordered item uuids,
 * in plain SQLite tables.
 */
class PersistentDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Lazy, so each DAO is created on its first request and the same instance is returned
     * afterwards.
     */
    private val orderedItemUuidDao by lazy { OrderedItemUuidDao(this) }
    private val playlistDao by lazy { PlaylistDao(this) }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, sub_title TEXT, " +
                "persisted INTEGER NOT NULL, create_at INTEGER NOT NULL)"
        )
        // uuid is the primary key, so an item uuid can have only one row and so one playlist;
        // item_index holds its position there.
        db.execSQL(
            "CREATE TABLE ordered_item_uuid (uuid TEXT PRIMARY KEY NOT NULL, playlist_id INTEGER NOT NULL, " +
                "item_index INTEGER NOT NULL, persisted INTEGER NOT NULL)"
        )
    }

    /**
     * Does nothing, so raising DATABASE_VERSION changes no table.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun dynamicQueueItemDao(): OrderedItemUuidDao = orderedItemUuidDao

    fun playlistDao(): PlaylistDao = playlistDao

    companion object {
        private const val DATABASE_NAME = "rfplayer_persistent.db"
        private const val DATABASE_VERSION = 1

        @Volatile
        private var instance: PersistentDatabase? = null

        fun getInstance(context: Context): PersistentDatabase =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from
                // building two helpers; @Volatile makes the stored instance visible to every
                // thread.
                instance ?: PersistentDatabase(context).also { instance = it }
            }
    }
}
