/*
 * Delegates user id reads and writes to UserIdDatastore; only this module can construct it.
 */
package com.talviren.android.rfengage.data.userid

class UserIdRepository internal constructor(
    private val userIdDatastore: UserIdDatastore
) {
    fun updateUserId(uuid: String) = userIdDatastore.storeUuId(uuid)
    fun getUserId(): String? = userIdDatastore.getUuId()
}
