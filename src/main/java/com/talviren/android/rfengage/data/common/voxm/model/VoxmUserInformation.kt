/*
 * Carries the six user fields between the domain UserInformation and the JSON sent when an upload
 * is confirmed. The Mapper copies them one to one in each direction, so a round trip gives back
 * equal values; the JSON key email holds mail.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName
import com.talviren.android.rfengage.domain.models.UserInformation

/**
 * The user information as stored and sent: each field the user left empty is null.
 */
internal data class VoxmUserInformation(
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("email")
    val mail: String? = null,
    @SerializedName("age")
    val age: String? = null,
) {
    /**
     * Holds no state, so creating a new instance for each call, as the repository does, behaves
     * the same.
     */
    class Mapper {
        fun fromUserInformation(information: UserInformation) = VoxmUserInformation(
            firstName = information.firstName,
            name = information.name,
            phone = information.phone,
            city = information.city,
            mail = information.mail,
            age = information.age,
        )

        fun fromVoxmUserInformation(information: VoxmUserInformation) = UserInformation(
            firstName = information.firstName,
            name = information.name,
            phone = information.phone,
            city = information.city,
            mail = information.mail,
            age = information.age,
        )
    }
}
