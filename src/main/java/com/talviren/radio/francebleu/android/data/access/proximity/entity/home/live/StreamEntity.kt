/*
 * Gson-parsed stream description, shared by the station and antenna entries through their
 * videoLiveStream fields.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live

import com.google.gson.annotations.SerializedName

data class StreamEntity(
    @SerializedName("type")
    val type: String?,
    @SerializedName("contactLink")
    val contactLink: String?
)
