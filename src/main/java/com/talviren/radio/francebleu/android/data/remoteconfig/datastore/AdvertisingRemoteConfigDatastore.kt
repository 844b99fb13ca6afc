/*
 * Exposes the ads on/off switch, read as a Boolean from the remote config key held in the
 * companion object; nothing is parsed or defaulted here.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.datastore

import com.talviren.radio.francebleu.android.data.remoteconfig.datasource.FirebaseRemoteConfigDatasource

class AdvertisingRemoteConfigDatastore(
    private val firebaseRemoteConfigDatasource: FirebaseRemoteConfigDatasource,
) {

    fun isAdvertisingEnabled(): Boolean = firebaseRemoteConfigDatasource.getBoolean(
        IS_ADVERTISING_ENABLED,
    )

    companion object {
        private const val IS_ADVERTISING_ENABLED = "are_ads_enabled"
    }
}
