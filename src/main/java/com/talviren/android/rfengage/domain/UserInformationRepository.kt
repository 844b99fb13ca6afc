/*
 * Contract for keeping user information and a device id; a Context is passed to every call, so an
 * implementation needs no stored Context.
 */
package com.talviren.android.rfengage.domain

import android.content.Context
import com.talviren.android.rfengage.domain.models.UserInformation

/**
 * The user information kept on the device between vocal answers, and the device's id.
 */
interface UserInformationRepository {

    /** Stores the information, or clears it when null; returns whether it was written. */
    fun updateUserInformation(context: Context, information: UserInformation?): Boolean

    fun getUserInformation(context: Context): UserInformation?

    fun getDeviceId(context: Context): String
}
