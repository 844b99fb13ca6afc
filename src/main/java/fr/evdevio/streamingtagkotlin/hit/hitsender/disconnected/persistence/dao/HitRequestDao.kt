/*
 * Data access for HitRequest rows. getAll loads every row into memory in id order, insert lets the
 * database assign the id, and delete removes one row matched by id.
 */
package fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.model.HitRequest

/**
 * Reads and writes the hit_request table of the tag database.
 */
class HitRequestDao(private val helper: SQLiteOpenHelper) {

    fun getAll(): List<HitRequest> {
        val hitRequests = mutableListOf<HitRequest>()
        // The SELECT column order fixes the cursor indexes 0 to 4 used below, so both must change
        // together. use closes the cursor even if reading throws.
        helper.readableDatabase.rawQuery(
            "SELECT id, serialized_hit, cms_vi, auth_response_type, creation_ts FROM hit_request ORDER BY id", null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                hitRequests.add(
                    HitRequest(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getLong(4))
                )
            }
        }
        // An empty table gives an empty list.
        return hitRequests
    }

    fun insert(hitRequest: HitRequest) {
        // id is not written, so the HitRequest default of 0 is ignored and SQLite assigns the next
        // id.
        val values = ContentValues()
        values.put("serialized_hit", hitRequest.serializedHit)
        values.put("cms_vi", hitRequest.cmsVI)
        values.put("auth_response_type", hitRequest.authResponseType)
        values.put("creation_ts", hitRequest.creationTS)
        helper.writableDatabase.insert("hit_request", null, values)
    }

    fun delete(hitRequest: HitRequest) {
        // Only the id is matched. A HitRequest still carrying the default id 0 matches no row,
        // since AUTOINCREMENT ids start at 1.
        helper.writableDatabase.delete("hit_request", "id = ?", arrayOf(hitRequest.id.toString()))
    }
}
