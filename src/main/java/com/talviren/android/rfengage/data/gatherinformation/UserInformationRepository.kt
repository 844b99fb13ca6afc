/*
 * A thin repository that passes user information reads and writes straight to the data store, with
 * no caching or changes of its own.
 */
package com.talviren.android.rfengage.data.gatherinformation

import com.talviren.android.rfengage.domain.models.UserInformation

class UserInformationRepository(
    private val gatherInformationDataStore: GatherInformationDataStore
) {

    fun updateUserInformation(information: UserInformation?): Boolean =
        gatherInformationDataStore.storeUserData(information)

    fun getUserInformation(): UserInformation? =
        gatherInformationDataStore.getUserData()
}
