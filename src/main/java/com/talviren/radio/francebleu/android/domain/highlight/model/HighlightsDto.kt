/*
 * Holds one highlight's required id and optional title, url, update time and element list.
 */
package com.talviren.radio.francebleu.android.domain.highlight.model

import java.util.Date

data class HighlightsDto(
    var id: String,
    var title: String? = null,
    var url: String? = null,
    var updatedTime: Date? = null,
    var highlightElements: MutableList<HighlightElementDto>? = mutableListOf()
)
