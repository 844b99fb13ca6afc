/*
 * Stores or reads user information through the repository, and push consent decides whether the
 * given information or null is stored.
 */
package com.talviren.android.rfengage.domain.usecase

import android.content.Context
import com.talviren.android.rfengage.domain.UserInformationRepository
import com.talviren.android.rfengage.domain.models.UserInformation

public class UserInformationUseCase public constructor(private val userInformationRepository: UserInformationRepository) {
    /**
     * Returns whatever Boolean the repository gives for the update.
     */
    public fun updateUserInformation(
            context: Context,
            isPushAccepted: Boolean,
            userInformation: UserInformation
    ): Boolean = if (isPushAccepted) {
            userInformationRepository.updateUserInformation(context, userInformation)
        } else {
            // Without push consent, the passed userInformation is ignored and null is handed on
            // instead.
            userInformationRepository.updateUserInformation(context, null)
        }

    public fun getUserInformation(context: Context): UserInformation? = userInformationRepository.getUserInformation(context)
}
