/*
 * Reads the horoscope highlight id from remote config under a fixed key.
 */
package com.talviren.radio.francebleu.android.data.horoscope.datastore

import com.talviren.radio.francebleu.android.data.remoteconfig.datasource.FirebaseRemoteConfigDatasource

class HoroscopeRemoteConfigDatastore constructor(
    private val firebaseRemoteConfigDatasource: FirebaseRemoteConfigDatasource
) {
    fun getHoroscopeHighlightId(): String? {
        // An empty config value becomes null, so callers only need to check for null.
        return firebaseRemoteConfigDatasource.getString(HOROSCOPE_TAG_ID).ifEmpty { null }
    }

    companion object {
        private const val HOROSCOPE_TAG_ID = "horoscope_tag_id"
    }
}
