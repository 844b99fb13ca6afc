/*
 * Thin wrapper that gives the datastores string and boolean reads by key from
 * FirebaseRemoteConfig; EMPTY is what they compare string results against to spot a blank value.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.datasource

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseRemoteConfigDatasource(private val firebaseRemoteConfig: FirebaseRemoteConfig) {

    fun getString(key: String): String {
        return firebaseRemoteConfig.getString(key)
    }

    fun getBoolean(key: String): Boolean {
        return firebaseRemoteConfig.getBoolean(key)
    }

    companion object {
        const val EMPTY = ""
    }
}
