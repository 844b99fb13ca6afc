/*
 * Gson fills these four nullable strings from a JSON alert object; absent keys stay null.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.home.alert

import com.google.gson.annotations.SerializedName

data class AlertEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("title") val title: String?
)
