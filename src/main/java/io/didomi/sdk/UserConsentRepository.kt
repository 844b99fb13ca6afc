/*
 * Injected singleton whose only work is asking ConsentRepository for the consent token when it is
 * constructed.
 */
package io.didomi.sdk

import io.didomi.sdk.user.UserRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class UserConsentRepository @Inject constructor(
    consentRepository: ConsentRepository,
    userRepository: UserRepository,
    vendorRepository: VendorRepository
) {

    /**
     * Runs once per instance, so the token request happens when the injector first creates this
     * singleton.
     */
    init {
        // Load the consent token up front
        consentRepository.getConsentToken()
    }
}
