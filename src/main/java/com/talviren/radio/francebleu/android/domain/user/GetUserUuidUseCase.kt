/*
 * Returns the user UUID straight from the repository.
 */
package com.talviren.radio.francebleu.android.domain.user

class GetUserUuidUseCase(private val userRepository: UserRepository) {
  fun exec(): String = userRepository.getUuidUser()
}
