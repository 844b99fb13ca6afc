/*
 * Top-level replay payload: Gson fills each section from its JSON key into the nested response
 * types from this package or the ftvreplay one.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.replay

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay.FtvReplaysResponse

/**
 * Every section is nullable, so callers must handle each one being absent independently of the
 * others.
 */
data class ReplayResponse(
    @SerializedName("mustSee") val mustSee: MustSeeResponse?,
    @SerializedName("recommendations") val recommendations: RecommendationResponse?,
    @SerializedName("toListen") val toListen: AudiosResponse?,
    @SerializedName("podcastsAndSeries") val podcastsAndSeries: PodcastsResponse?,
    @SerializedName("ftvReplays") val ftvReplays: FtvReplaysResponse?,
    @SerializedName("latestNews") val latestNews: LatestNewsResponse?
)
