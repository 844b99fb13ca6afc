/*
 * Reads the JSON "concepts" array as podcast entities, which Gson leaves null when the key is
 * absent.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.replay

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.podcast.PodcastEntity

data class PodcastsResponse(
    @SerializedName("concepts")
    val concepts: List<PodcastEntity>?
)
