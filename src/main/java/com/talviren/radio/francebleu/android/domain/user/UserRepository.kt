/*
 * Source of the identifier for the current user.
 */
package com.talviren.radio.francebleu.android.domain.user

interface UserRepository {
  fun getUuidUser(): String
}
