/*
 * Maps Alarm objects to AlarmEntity rows through Alarm.Mapper, and the days list to text through
 * Converters, in one table created on first open. findAll reads the rows in id order, save upserts
 * a row, and delete and clearAll remove rows. toEntity and save must use the same column names and
 * encodings.
 */
package fr.talviren.alarm.data.repository

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import fr.talviren.alarm.data.datasource.room.AlarmEntity
import fr.talviren.alarm.data.datasource.room.Converters
import fr.talviren.alarm.model.Alarm

/**
 * Stores the alarms in a plain SQLite table.
 */
class AlarmRepository(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {

    private val mapper = Alarm.Mapper()
    private val converters = Converters()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE alarm (id INTEGER PRIMARY KEY AUTOINCREMENT, days TEXT NOT NULL, " +
                "hour INTEGER NOT NULL, minute INTEGER NOT NULL, volume INTEGER NOT NULL, " +
                "enable INTEGER NOT NULL, snoozeAtMillis INTEGER NOT NULL, customValue TEXT NOT NULL, " +
                "theme TEXT NOT NULL, snoozeTimeInMillis INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun findAll(): Array<Alarm> =
        readableDatabase.query("alarm", null, null, null, null, null, "id").use { cursor ->
            generateSequence { if (cursor.moveToNext()) mapper.fromEntity(cursor.toEntity()) else null }
                .toList().toTypedArray()
        }

    /** Inserts an alarm without id, replaces the one with the same id otherwise; returns the id. */
    fun save(alarm: Alarm): Long {
        val entity = mapper.toEntity(alarm)
        val values = ContentValues().apply {
            // Without an id, AUTOINCREMENT assigns one. With an id, CONFLICT_REPLACE deletes the
            // existing row and inserts this one in its place.
            entity.id?.also { put("id", it) }
            put("days", converters.fromArrayList(entity.days))
            put("hour", entity.hour)
            put("minute", entity.minute)
            put("volume", entity.volume)
            // SQLite has no boolean type, so enable is stored as 1 or 0, and toEntity reads only 1
            // as true.
            put("enable", if (entity.enable) 1 else 0)
            put("snoozeAtMillis", entity.snoozeAtMillis)
            put("customValue", entity.customValue)
            put("theme", entity.theme)
            put("snoozeTimeInMillis", entity.snoozeTimeInMillis)
        }
        // Returns the new row id, or -1 if the insert fails.
        return writableDatabase.insertWithOnConflict("alarm", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun delete(id: Long) {
        // Deleting an id that does not exist changes nothing.
        writableDatabase.delete("alarm", "id = ?", arrayOf(id.toString()))
    }

    fun clearAll() {
        writableDatabase.delete("alarm", null, null)
    }

    /**
     * getColumnIndexOrThrow throws if a column is missing, so the schema in onCreate must keep
     * these names.
     */
    private fun Cursor.toEntity() = AlarmEntity(
        id = getLong(getColumnIndexOrThrow("id")),
        days = converters.fromString(getString(getColumnIndexOrThrow("days"))),
        hour = getInt(getColumnIndexOrThrow("hour")),
        minute = getInt(getColumnIndexOrThrow("minute")),
        volume = getInt(getColumnIndexOrThrow("volume")),
        enable = getInt(getColumnIndexOrThrow("enable")) == 1,
        snoozeAtMillis = getLong(getColumnIndexOrThrow("snoozeAtMillis")),
        customValue = getString(getColumnIndexOrThrow("customValue")),
        theme = getString(getColumnIndexOrThrow("theme")),
        snoozeTimeInMillis = getLong(getColumnIndexOrThrow("snoozeTimeInMillis"))
    )

    companion object {
        private const val DATABASE_NAME = "rf_alarm.db"
        // Raising this value makes SQLiteOpenHelper call onUpgrade on existing databases.
        private const val DATABASE_VERSION = 1
    }
}
