/*
 * Exposes the user UUID held by the datastore through the domain UserRepository, reading it again
 * on each call.
 */
package com.talviren.radio.francebleu.android.data.user

import com.talviren.radio.francebleu.android.data.user.datastore.UserDatastore
import com.talviren.radio.francebleu.android.domain.user.UserRepository

class UserRepositoryImpl(private val userDatastore: UserDatastore) : UserRepository {
    override fun getUuidUser(): String {
        return userDatastore.userUuid
    }
}
