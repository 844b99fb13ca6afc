package com.talviren.player.playback.data

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Persists the most recent media browser ID.
 */
internal class RecentMediaBrowserIdRepository(
    private val context: Context,
    private val logger: Logger,
) {

    companion object {
        private val TAG = LogHelper.makeLogTag(RecentMediaBrowserIdRepository::class.java)

        /**
         * The delegate keeps one DataStore per process for this file name. DataStore requires a
         * single active instance per file.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "recentMediaBrowserId")
        private val RECENT_MEDIA_BROWSER_ID = stringPreferencesKey("recent_media_browser_id")
    }

    /**
     * Retrieves the recent media browser ID from the data store.
     *
     * @return The recent media browser ID if available, null otherwise.
     */
    suspend fun getRecentMediaBrowserId(): String? {
        // first() reads a single snapshot rather than observing changes. It returns null if no ID
        // has ever been saved.
        return context.dataStore.data
            .map { settings ->
                settings[RECENT_MEDIA_BROWSER_ID]
            }.first()
    }

    /**
     * Saves the provided media browser ID as the recent media browser ID in the data store.
     *
     * @param mediaBrowserId The media browser ID to save.
     */
    suspend fun saveRecentMediaBrowserId(mediaBrowserId: String) {
        logger.d(TAG, "Save Recent Media Browser Id : $mediaBrowserId")
        // edit suspends until the new value has been written to disk, so a following read returns
        // it.
        context.dataStore.edit { preferences ->
            preferences[RECENT_MEDIA_BROWSER_ID] = mediaBrowserId
        }
    }
}
