/*
 * Stores the favorite ids as one JSON string under a single key in app-private SharedPreferences,
 * using Gson to convert the list. load turns a missing, empty or malformed value into an empty
 * list and logs only syntax errors. save replaces the whole stored list each time.
 */
package com.talviren.radio.francebleu.android.data.favorite.datasource

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import java.lang.reflect.Type

public class FavoritesPreferencesDatasource(
    private val context: Context,
    private val gson: Gson,
    private val timberProvider: TimberProvider,
) {

    /**
     * Opened lazily, so the preferences file is first touched on the first load or save.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        )
    }

    public fun load(): List<String> {
        try {
            val favoritesJson: String? = preferences.getString(LIST_OF_FAVORITES, null)
            return if (favoritesJson == null || favoritesJson.isEmpty()) {
                emptyList()
            } else {
                // The anonymous TypeToken subclass keeps the List<String> generic type, so Gson
                // can build a list of strings instead of guessing element types.
                val listType: Type = object : TypeToken<List<String>>() {
                }.type
                gson.fromJson<List<String>>(favoritesJson, listType)!!
            }
        } catch (e: JsonSyntaxException) {
            timberProvider.e(FAVORITES_DATA_STORE, e, "Exception getListOfFavorites")
        }
        return emptyList()
    }

    public fun save(favorites: List<String>) {
        try {
            // apply() writes to disk asynchronously, but the in-memory preferences see the new
            // value at once, so a following load reads it.
            preferences.edit().putString(LIST_OF_FAVORITES, gson.toJson(favorites)).apply()
        } catch (e: JsonIOException) {
            timberProvider.e(FAVORITES_DATA_STORE, e, "Exception toJson favorites")
        }
    }

    private companion object {
        private const val FAVORITES_DATA_STORE = "FavoritesDatastore"
        private const val LIST_OF_FAVORITES = "ListOfFavorites"
        private const val PREFS_NAME = "com.talviren.radio.francebleu.android.data.favorites"
    }
}
