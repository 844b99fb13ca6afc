/*
 * Parses the "highlightElements" array into highlight entities for the must-see section, null if
 * the key is missing.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.replay

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.highlight.HighlightEntity

data class MustSeeResponse(
    @SerializedName("highlightElements")
    val highlightElements: List<HighlightEntity>?
)
