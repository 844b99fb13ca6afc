/*
 * Persists a single Sudoku grid as Gson JSON under one fixed key in private shared preferences.
 * store overwrites any earlier grid, restore reads and parses it back, hasStoredGrid checks for
 * the key, and delete removes it, so at most one grid is kept at a time.
 */
package com.talviren.radio.francebleu.android.data.sudoku.datastore

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGrid
import timber.log.Timber

class PreferenceSudokuStoreDatastore(
    val context: Context,
    val gson: Gson
) : SudokuStoreDatastore {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun store(grid: SudokuGrid): Boolean {
        // If serialization fails, false is returned and any previously stored grid stays
        // untouched.
        val json = try {
            gson.toJson(grid)
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).w(e, "Cannot convert grid to json")
            return false
        }
        // apply writes asynchronously, so true means the edit was queued, not that it has reached
        // disk.
        sharedPreferences.edit()
            .putString(PREFERENCES_STORED_GRIDS, json)
            .apply()
        return true
    }

    override fun restore(): SudokuGrid? {
        // An absent key gives null; unparseable JSON is logged and also gives null, while the
        // stored string stays in place.
        val gridJson = sharedPreferences.getString(PREFERENCES_STORED_GRIDS, null)
            ?: return null
        return try {
            gson.fromJson(gridJson, SudokuGrid::class.java)
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).w(e, "Cannot restore stored grid")
            null
        }
    }

    /**
     * This is true even when the stored JSON can no longer be parsed, so restore may still return
     * null.
     */
    override fun hasStoredGrid(): Boolean {
        return sharedPreferences.contains(PREFERENCES_STORED_GRIDS)
    }

    override fun delete() {
        sharedPreferences.edit()
            .remove(PREFERENCES_STORED_GRIDS)
            .apply()
    }

    companion object {
        private const val LOG_TAG = "PrefSudokuDatastore"
        private const val PREFERENCES = "SUDOKU_PREFERENCES"
        private const val PREFERENCES_STORED_GRIDS = "STORED_GRIDS"
    }
}
