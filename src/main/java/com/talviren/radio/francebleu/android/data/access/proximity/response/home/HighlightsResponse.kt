/*
 * Gson model wrapping the highlightElements array, reused by the home response for both highlights
 * and rubrics.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.home

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.highlight.HighlightEntity

data class HighlightsResponse(
    @SerializedName("highlightElements") val highlightElements: List<HighlightEntity>?,
)
