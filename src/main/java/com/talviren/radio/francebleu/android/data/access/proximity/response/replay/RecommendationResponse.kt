/*
 * Same shape as MustSeeResponse: the "highlightElements" array of highlight entities, here read
 * for recommendations and null when missing.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.replay

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.highlight.HighlightEntity

data class RecommendationResponse(
    @SerializedName("highlightElements")
    val highlightElements: List<HighlightEntity>?
)
