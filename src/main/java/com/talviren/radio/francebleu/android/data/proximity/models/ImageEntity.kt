package com.talviren.radio.francebleu.android.data.proximity.models

import com.google.gson.annotations.SerializedName

/**
 * Defaults give a no-arg constructor, so absent keys simply stay null.
 */
data class ImageEntity (
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("copyright")
        var copyright: String? = null,
        @SerializedName("legend")
        var legend: String? = null
)
