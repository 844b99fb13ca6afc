package com.talviren.android.rfengage.domain.models

/**
 * What the user gives about themself with a vocal answer; a field left empty is null.
 */
data class UserInformation(
    val firstName: String?,
    val name: String?,
    val phone: String?,
    val city: String?,
    val mail: String?,
    val age: String?,
)
