package com.talviren.android.rfengage.data.userinformation

import android.content.Context
import com.google.gson.Gson
import com.talviren.android.rfengage.data.common.SharedPreferencesManager
import com.talviren.android.rfengage.data.common.voxm.model.VoxmUserInformation
import com.talviren.android.rfengage.domain.UserInformationRepository
import com.talviren.android.rfengage.domain.models.UserInformation
import java.util.UUID

/**
 * Repository that manages storing of our user information and device id.
 *
 * @property getUserInformation Retrieves stored user information.
 * @property updateUserInformation Updates the stored user information, or clears it when null.
 * @property getDeviceId Retrieves the device id or a new one if it hasn't been generated yet.
 */
internal class UserInformationRepositoryImpl(
  private val sharedPreferencesManager: SharedPreferencesManager,
) : UserInformationRepository {

    /**
     * Built on first use; this is a separate instance from the Gson registered for injection.
     */
    private val gson: Gson by lazy { Gson() }

    override fun updateUserInformation(context: Context, information: UserInformation?): Boolean {
        // Clearing means storing null under the key; the Boolean is whatever storeString returns.
        return if (information == null) {
            sharedPreferencesManager.storeString(context, USER_DATA_KEY, null)
        } else {
            // Saved as JSON of the VoxM model, so getUserInformation must read it back as
            // VoxmUserInformation.
            val voxmInformation = VoxmUserInformation.Mapper().fromUserInformation(information)
            sharedPreferencesManager.storeString(
                context,
                USER_DATA_KEY,
                gson.toJson(voxmInformation)
            )
        }
    }

    override fun getUserInformation(context: Context): UserInformation? {
        // When nothing comes back for the key, returns null without calling the mapper.
        val information = sharedPreferencesManager.get(
            context,
            USER_DATA_KEY,
            VoxmUserInformation::class.java
        ) ?: return null
        return VoxmUserInformation.Mapper().fromVoxmUserInformation(information)
    }

    /**
     * A new UUID is made only when none is stored, then saved so later calls return the same id.
     */
    override fun getDeviceId(context: Context): String {
        return sharedPreferencesManager.getString(context, DEVICE_ID_KEY)
            ?: UUID.randomUUID().toString().also {
                sharedPreferencesManager.storeString(context, DEVICE_ID_KEY, it)
            }
    }

    companion object {
        private const val USER_DATA_KEY = "USER_DATA_KEY"
        private const val DEVICE_ID_KEY = "DEVICE_ID_KEY"
    }
}
