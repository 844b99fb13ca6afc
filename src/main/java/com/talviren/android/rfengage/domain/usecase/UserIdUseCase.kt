/*
 * Keeps a stored user id, creating a random one the first time.
 */
package com.talviren.android.rfengage.domain.usecase

import com.talviren.android.rfengage.data.userid.UserIdRepository

import java.util.UUID

class UserIdUseCase(
    private val userIdRepository: UserIdRepository
) {
    /**
     * With no stored id, a random UUID is saved and the argument is ignored. After that, only a
     * non-empty argument replaces the stored id.
     */
    fun updateUserId(userId: String) {
        if (userIdRepository.getUserId().isEmpty()) {
            userIdRepository.updateUserId(UUID.randomUUID().toString())
        } else {
            if (userId.isNotEmpty()) {
                userIdRepository.updateUserId(userId)
            }
        }
    }
}
