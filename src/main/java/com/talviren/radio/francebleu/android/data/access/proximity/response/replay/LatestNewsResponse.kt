/*
 * Nests a DailyResponse under the "news" key, null when absent.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.replay

import com.google.gson.annotations.SerializedName

data class LatestNewsResponse(
    @SerializedName("news")
    val news: DailyResponse?
)
