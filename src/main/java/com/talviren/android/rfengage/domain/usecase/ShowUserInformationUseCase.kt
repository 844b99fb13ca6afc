/*
 * Stores or clears the user's gathered information through the repository, and reads it back.
 */
package com.talviren.android.rfengage.domain.usecase

import com.talviren.android.rfengage.data.gatherinformation.UserInformationRepository
import com.talviren.android.rfengage.domain.models.UserInformation

class ShowUserInformationUseCase(private val userInformationRepository: UserInformationRepository) {

    /**
     * If shouldUpdate is false, the given information is ignored and null is passed to the
     * repository. The returned Boolean is whatever the repository reports.
     */
    fun handleUpdateUserInformation(shouldUpdate: Boolean, userInformation: UserInformation): Boolean {
        return if (shouldUpdate) {
            userInformationRepository.updateUserInformation(userInformation)
        } else {
            userInformationRepository.updateUserInformation(null)
        }
    }

    fun getUserInformation() = userInformationRepository.getUserInformation()
}
