/*
 * Reads and writes one user id string through SharedPreferencesManager, always under the same
 * private key, so both methods address one stored entry.
 */
package com.talviren.android.rfengage.data.userid

import com.talviren.android.rfengage.data.access.local.SharedPreferencesManager

internal class UserIdDatastore(private val sharedPreferencesManager: SharedPreferencesManager) {

    /**
     * Returns the manager's result flag unchanged.
     */
    fun storeUuId(uuId: String): Boolean {
        return sharedPreferencesManager.storeString(USER_ID_KEY, uuId)
    }

    fun getUuId(): String? {
        return sharedPreferencesManager.getString(USER_ID_KEY)
    }

    companion object {
        private const val USER_ID_KEY = "USER_KEY_ID"
    }
}
