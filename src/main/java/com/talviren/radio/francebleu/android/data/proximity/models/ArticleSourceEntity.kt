/*
 * Maps an article's JSON source string to one of two constants; Gson turns an unrecognised string
 * into null.
 */
package com.talviren.radio.francebleu.android.data.proximity.models

import com.google.gson.annotations.SerializedName

enum class ArticleSourceEntity {

    @SerializedName("talviren")
    FRANCE_BLEU,

    @SerializedName("ftv")
    FRANCE_TV
}
