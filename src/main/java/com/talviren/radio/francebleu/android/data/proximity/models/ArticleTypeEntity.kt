/*
 * Lists four article kinds, each read from a lowercase JSON type string; Gson turns any other
 * string into null.
 */
package com.talviren.radio.francebleu.android.data.proximity.models

import com.google.gson.annotations.SerializedName

enum class ArticleTypeEntity {

    @SerializedName("national")
    NATIONAL,

    @SerializedName("local")
    LOCAL,

    @SerializedName("event")
    EVENT,

    @SerializedName("video")
    VIDEO
}
