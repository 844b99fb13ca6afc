/*
 * Holds one nullable url string read by Gson from the "url" key.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live

import com.google.gson.annotations.SerializedName

data class RadioLiveUrlEntity(
    @SerializedName("url") val url: String?
)
