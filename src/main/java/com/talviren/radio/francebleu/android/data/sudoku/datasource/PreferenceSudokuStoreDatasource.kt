package com.talviren.radio.francebleu.android.data.sudoku.datasource

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.talviren.radio.francebleu.android.data.sudoku.model.StoredSudokuGame
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

class PreferenceSudokuStoreDatasource(
	context: Context,
	private val gson: Gson,
	private val timberProvider: TimberProvider
) {

	private val sharedPreferences: SharedPreferences =
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

	/**
	 * Every call writes under the same key, so only one game is kept. apply() writes to disk
	 * asynchronously, so true means the preferences were updated in memory, not that the write
	 * reached disk.
	 */
	fun store(game: StoredSudokuGame): Boolean {
		// converts the StoredSudokuGame to a json string, returns false if conversion fails
		val json = try {
			gson.toJson(game)
		} catch (e: JsonParseException) {
			timberProvider.w(LOG_TAG, e, "Cannot convert grid to json")
			// On false, any game stored earlier stays as it was.
			return false
		}

		//otherwise store as string in shared preferences
		sharedPreferences
			.edit()
			.putString(PREFERENCES_CURRENT_GAME, json)
			.apply()

		//returns true on success
		return true
	}

	fun restore(): StoredSudokuGame? {
		//restore json string from shared preferences (null if none)
		val json = sharedPreferences
			.getString(PREFERENCES_CURRENT_GAME, null)
			?: return null

		//try to convert into a StoredSudokuGame object
		return try {
			gson.fromJson(json, StoredSudokuGame::class.java)
		} catch (e: JsonParseException) {
			timberProvider.w(LOG_TAG, e, "Cannot restore stored grid")
			null
		}
	}

	/**
	 * True whenever the key exists, even if restore cannot parse the stored value and returns
	 * null.
	 */
	fun hasStoredGrid(): Boolean =
		sharedPreferences
			.contains(PREFERENCES_CURRENT_GAME)

	fun delete() {
		// Like store, this updates memory at once and writes to disk later.
		sharedPreferences
			.edit()
			.remove(PREFERENCES_CURRENT_GAME)
			.apply()
	}

	companion object {
		private const val LOG_TAG = "PrefSudokuDatastore"
		private const val PREFERENCES = "SUDOKU_PREFERENCES"
		private const val PREFERENCES_CURRENT_GAME = "CURRENT_GAME"
	}
}
