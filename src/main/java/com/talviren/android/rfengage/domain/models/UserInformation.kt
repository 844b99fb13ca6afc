package com.talviren.android.rfengage.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the user gives about themself with a vocal answer; a field left empty is null.
 */
@Parcelize
data class UserInformation(
    val firstName: String?,
    val name: String?,
    val phone: String?,
    val city: String?,
    val mail: String?,
    val age: String?,
) : Parcelable
