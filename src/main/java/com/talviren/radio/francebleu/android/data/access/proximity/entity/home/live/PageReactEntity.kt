/*
 * Gson fills four nullable contact strings (phone, messenger, email and whatsapp) from matching
 * JSON keys; absent keys stay null.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live

import com.google.gson.annotations.SerializedName

data class PageReactEntity(
    @SerializedName("phone") val phone: String?,
    @SerializedName("messenger") val messenger: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("whatsapp") val whatsapp: String?
)
