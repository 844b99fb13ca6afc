/*
 * SQLite helper at schema version 1 holding one hit_request table. A single lazily made instance
 * serves the whole process, and its only HitRequestDao opens the database through this helper on
 * demand.
 */
package fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.dao.HitRequestDao
import fr.evdevio.streamingtagkotlin.technical.ContextHolder

/**
 * The tag's own SQLite database ("tag-database"), holding the hits made while offline.
 */
class TagDatabase(context: Context, name: String) : SQLiteOpenHelper(context, name, null, 1) {

    /**
     * The dao keeps this helper and asks it for a database on each call, so the file is opened on
     * first use, not at construction.
     */
    private val hitRequestDao = HitRequestDao(this)

    fun hitRequestDao(): HitRequestDao = hitRequestDao

    override fun onCreate(db: SQLiteDatabase) {
        // Columns match HitRequest field by field, and NOT NULL matches its non-null properties.
        // AUTOINCREMENT keeps ids of deleted rows from being reused.
        db.execSQL(
            "CREATE TABLE hit_request (id INTEGER PRIMARY KEY AUTOINCREMENT, serialized_hit TEXT NOT NULL, " +
                "cms_vi TEXT NOT NULL, auth_response_type TEXT NOT NULL, creation_ts INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        /**
         * lazy is synchronized by default, so all threads share one helper.
         * ContextHolder.setContext must have run before the first access.
         */
        val instance: TagDatabase by lazy { TagDatabase(ContextHolder.context, "tag-database") }
    }
}
