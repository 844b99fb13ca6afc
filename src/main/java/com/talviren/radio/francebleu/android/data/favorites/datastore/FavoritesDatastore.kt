/*
 * Keeps favorite ids as one JSON string array under a single key in a private SharedPreferences
 * file, using Gson to read and write it. Each read parses the whole stored list again. A toggle
 * first checks membership, then reads the list once more, edits it and saves it in the background
 * with apply. The flow from getAllFavorites emits the current list first. It then emits again
 * whenever that key changes, until its collector cancels.
 */
package com.talviren.radio.francebleu.android.data.favorites.datastore

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

/**
 * This class loads data of favorites from an [SharedPreferences].
 *
 * @param context the application context.
 */
class FavoritesDatastore(private val context: Context) {

    companion object {
        private const val FAVORITES_DATA_STORE = "FavoritesDatastore"
        private const val PREFS_NAME = "com.talviren.radio.francebleu.android.data.favorites"
        private const val LIST_OF_FAVORITES = "ListOfFavorites"
    }

    /**
     * The preferences file is opened on first use, so building the datastore does not touch
     * storage.
     */
    private val preferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Observe SharedPreferences for favorites and return a [Flow] that emits the list of
     * favorite ids.
     *
     */
    fun getAllFavorites(): Flow<List<String>> = callbackFlow {
        send(getAllFavoritesFromSharedPreferences())
        // This listener fires on any write to the file, but only a change to the favorites key
        // leads to a fresh parse. trySend does not block, and it may drop a value if the channel
        // cannot take it.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == LIST_OF_FAVORITES) {
                trySend(getAllFavoritesFromSharedPreferences())
            }
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Keeps the flow open until the collector cancels, then unregisters the listener so it
        // does not outlive the collection.
        awaitClose {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    fun checkIsFavorite(id: String): Boolean {
        val allFavorites = getAllFavoritesFromSharedPreferences()
        return allFavorites.contains(id)
    }

    fun getAllFavoritesFromSharedPreferences(): MutableList<String> {
        return try {
            val gson = Gson()
            val json = preferences.getString(LIST_OF_FAVORITES, null)

            // A missing or empty string gives an empty list. Malformed JSON is logged in the catch
            // block below and also gives an empty list.
            if (json.isNullOrEmpty()) {
                mutableListOf()
            } else {
                gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
            }
        } catch (e: JsonSyntaxException) {
            e.let { Timber.tag(FAVORITES_DATA_STORE).e(e, "Exception getListOfFavorites") }
            mutableListOf()
        }
    }

    /**
     * Returns the new state: true if the id was added, false if it was removed. For example, with
     * ["a"] stored, toggleFavorite("a") saves [] and returns false.
     */
    fun toggleFavorite(id: String): Boolean {
        return when (checkIsFavorite(id)) {
            true -> {
                deleteEmission(id)
                false
            }
            false -> {
                addEmission(id)
                true
            }
        }
    }

    private fun addEmission(id: String) {
        val allFavorites = getAllFavoritesFromSharedPreferences()
        allFavorites.add(id)
        saveListOfFavorites(allFavorites)
    }

    private fun deleteEmission(id: String) {
        val allFavorites = getAllFavoritesFromSharedPreferences()
        // remove drops only the first match.
        allFavorites.remove(id)
        saveListOfFavorites(allFavorites)
    }

    private fun saveListOfFavorites(listOfFavorites: List<String>) {
        try {
            val gson = Gson()

            preferences.edit().putString(LIST_OF_FAVORITES, gson.toJson(listOfFavorites)).apply()
        } catch (e: JsonIOException) {
            e.let { Timber.tag(FAVORITES_DATA_STORE).e(e, "Exception toJson favorites") }
        }
    }

    fun clearSharedPreferences() {
        preferences.edit().clear().commit()
    }
}
