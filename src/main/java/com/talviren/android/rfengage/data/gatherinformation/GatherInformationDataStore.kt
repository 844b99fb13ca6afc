/*
 * Keeps one UserInformation in shared preferences under a single fixed key: writes serialize it to
 * JSON with Gson, and reads hand the class to the manager for typed lookup. Each store replaces
 * the previous value.
 */
package com.talviren.android.rfengage.data.gatherinformation

import com.google.gson.Gson
import com.talviren.android.rfengage.data.access.local.SharedPreferencesManager
import com.talviren.android.rfengage.domain.models.UserInformation

internal class GatherInformationDataStore(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val gson: Gson
) {
    /**
     * Gson turns a null argument into the text "null", so a null value is still written. The
     * result is the manager's Boolean.
     */
    fun storeUserData(information: UserInformation?): Boolean =
        sharedPreferencesManager.storeString(
            USER_KEY,
            gson.toJson(information)
        )

    fun getUserData(): UserInformation? = sharedPreferencesManager.get<UserInformation>(
        USER_KEY,
        UserInformation::class.java
    )

    companion object {
        private const val USER_KEY = "USER_KEY_NAME"
    }
}
